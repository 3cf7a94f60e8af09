package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.Collection;

/**
 * An abstract list that is backed by a core vector, caches objects and calls onCacheChanged after each change.
 */
public abstract class NotifyingCoreVectorList extends CoreVectorList2 {

  /**
   * Constructs a new list using the specified core vector.
   *
   * @param mCoreVector the core vector to back this list. Not null.
   * @see CoreVectorList2
   */
  public NotifyingCoreVectorList(CoreVector mCoreVector) {
    super(mCoreVector);
  }

  @Override
  public void add(int index, Object object) {
    // Notification runs only after both the cache and the core vector have been updated.
    super.add(index, object);
    onCacheChanged();
  }

  @Override
  public boolean addAll(Collection collection) {
    boolean result = super.addAll(collection);
    onCacheChanged();
    return result;
  }

  @Override
  public void clear() {
    super.clear();
    onCacheChanged();
  }

  @Override
  public Object remove(int index) {
    Object result = super.remove(index);
    onCacheChanged();
    return result;
  }

  @Override
  public Object set(int index, Object object) {
    Object result = super.set(index, object);
    onCacheChanged();
    return result;
  }

  @Override
  public boolean add(Object object) {
    boolean success = super.add(object);
    onCacheChanged();
    return success;
  }

  /**
   * Called after every mutation made through this list that completes, including clear on an empty
   * list and addAll of an empty collection. It is not called when the operation throws.
   */
  public abstract void onCacheChanged();
}
