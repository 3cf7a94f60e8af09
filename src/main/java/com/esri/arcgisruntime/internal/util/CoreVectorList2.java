package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.security.InvalidParameterException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list that is backed by a core vector and caches the converted objects. */
public class CoreVectorList2<E> extends AbstractList<E> {

  /** The backing core vector. */
  private final CoreVector mCoreVector;

  /** The element type of the backing core vector. */
  private final CoreElementType mCoreElementType;

  /** A cache of data to avoid expensive get items from the backing core vector. */
  protected final List cache = new ArrayList();

  /**
   * A counter that is incremented for each in-progress update to the backing {@link CoreVector}.
   * While the count > 0, all updates are treated as in-progress and the element added callback should ignore
   * updates to the {@link CoreVector} to avoid inserting duplicate items into the cache
   * list or triggering list changed notifications.
   */
  protected int updateDepth;

  /**
   * Constructs a new list using the specified core vector.
   *
   * @param coreVector the core vector to back this list. Not null.
   */
  public CoreVectorList2(CoreVector coreVector) {
    if (coreVector == null) {
      throw new InvalidParameterException();
    }
    mCoreVector = coreVector;
    mCoreElementType = coreVector.getElementType();
    fillCache();
  }

  /**
   * Null entries mark elements not yet converted, and get fills them on demand. This only runs
   * when the cache is empty, so for a non-empty vector the placeholders are built once.
   */
  private void fillCache() {
    // Fill the list cache with null objects.
    if (cache.size() == 0) {
      for (int i = 0; i < mCoreVector.getSize(); i++) {
        cache.add(null);
      }
    }
  }

  public CoreVector getCoreVector() {
    return mCoreVector;
  }

  @Override
  public void add(int index, E object) {
    // index == size() is allowed and means append.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException();
    }

    fillCache();

    CoreElement coreElement = null;
    updateDepth++;
    try {
      coreElement = ElementConverter.toElementFor(object, mCoreElementType);

      // The cache is updated before the core vector, and size() reads the core vector, so it still
      // returns the old size here. index == size() therefore means the new item goes at the end.
      cache.add(index, object);

      // A non-zero depth makes the element-added callback skip this change, so the item is not
      // cached or announced twice.
      if (index == size()) {
        // The item is being added to the end of the Vector.
        mCoreVector.add(coreElement);
      } else {
        // The item is being inserted into the middle of the Vector.
        mCoreVector.insert(index, coreElement);
      }
    } finally {
      updateDepth--;
      if (coreElement != null) {
        coreElement.destroy();
      }
    }
  }

  @Override
  public boolean addAll(Collection collection) {
    fillCache();
    boolean result;
    // Both lists share the backing type, so their core vectors are joined directly. Any other
    // collection goes through add(int, Object) one item at a time.
    if (collection instanceof CoreVectorList2) { // optimise for the same type.
      // Add to the cache list.
      cache.addAll(collection);
      try {
        updateDepth++;
        // A result of -1 from the core vector is treated as failure.
        result = mCoreVector.addAll(((CoreVectorList2) collection).getCoreVector()) > -1;
      } finally {
        updateDepth--;
      }
    } else {
      result = super.addAll(collection);
    }
    return result;
  }

  @Override
  public void clear() {
    cache.clear();
    try {
      updateDepth++;
      mCoreVector.removeAll();
    } finally {
      updateDepth--;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    fillCache();
    Object result = cache.get(index);
    // A null entry is either unconverted or a value that converts to null. Both cases are fetched
    // from the core vector and cached.
    if (result == null) {
      CoreElement coreElement = null;
      try {
        coreElement = mCoreVector.getElement(index);
        result = ElementConverter.toValue(coreElement);
        cache.set(index, result);
      } finally {
        if (coreElement != null) {
          coreElement.destroy();
        }
      }
    }
    return (E) result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E remove(int index) {
    fillCache();
    CoreElement coreElement = null;
    try {
      Object result = cache.remove(index);
      // The element is fetched before removeAt, so an uncached value can still be converted after
      // its removal.
      coreElement = mCoreVector.getElement(index);
      try {
        updateDepth++;
        mCoreVector.removeAt(index);
      } finally {
        updateDepth--;
      }
      if (result == null) {
        result = ElementConverter.toValue(coreElement);
      }
      return (E) result;
    } finally {
      if (coreElement != null) {
        coreElement.destroy();
      }
    }
  }

  @Override
  public E set(int index, E object) {
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException();
    }
    // Reading the old value first converts and caches it if needed, so it can be returned.
    E obj = get(index);
    CoreElement coreElement = null;
    updateDepth++;
    try {
      coreElement = ElementConverter.toElementFor(object, mCoreElementType);
      cache.set((int)index, object);
      // Replacement is a removal followed by an insert at the same index. Both run inside the
      // raised depth, so neither triggers the element-added callback.
      mCoreVector.removeAt(index);
      mCoreVector.insert(index, coreElement);
    } finally {
      updateDepth--;
      if (coreElement != null) {
        coreElement.destroy();
      }
    }
    return obj;
  }

  @Override
  public int size() {
    return (int) mCoreVector.getSize();
  }

  @Override
  public boolean add(E object) {
    fillCache();
    CoreElement coreElement = ElementConverter.toElementFor(object, mCoreElementType);
    boolean result = cache.add(object);
    try {
      updateDepth++;
      mCoreVector.add(coreElement);
    } finally {
      updateDepth--;
      if (coreElement != null) {
        coreElement.destroy();
      }
    }
    return result;
  }
}
