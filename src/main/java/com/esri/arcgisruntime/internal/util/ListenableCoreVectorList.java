package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable list that is backed by a core vector.
 * <p>
 * All changes to this list will notify the list changed listeners. Accessing the contents of this list will return the
 * object's representative type, which may be different from the element type of the backing core vector.
 */
public final class ListenableCoreVectorList<E> extends CoreVectorList2<E> implements ListenableList<E> {

  /** A wrapper object used for the result of list change notifications. */
  private final ListenableList<Object> mWrapper;

  /** The backing core vector. */
  private final CoreVector mCoreVector;

  /** The collection of list changed listeners, each wrapped in a HandlerListChangedListener. */
  private final List<BaseListChangedListener> mListenerList = new CopyOnWriteArrayList<BaseListChangedListener>();

  /**
   * An internal listener that is notified of list changed events on any thread.
   */
  private final ListChangedListener<Object> mInternalListChangedListener;

  /** This listener will be notified whenever an element is added to the core vector in native code. */
  private final CoreElementAddedCallbackListener mCoreElementAddedCallbackListener = new CoreElementAddedCallbackListener() {
    @Override
    public void elementAdded(long index, CoreElement coreElement) {
      // Only additions made outside this list arrive with updateDepth at 0. Those must be inserted
      // into the cache at the same index to keep the cache aligned with the vector.
      if (updateDepth == 0) {
        // Insert into the list's cache.
        Object value = ElementConverter.toValue(coreElement);
        cache.add((int) index, value);

        List<Object> addedElements = new ArrayList<Object>();
        addedElements.add(value);
        notifyAdded(index, addedElements);
      }
    }
  };

  /**
   * Constructs a new list using the specified core vector.
   *
   * @param wrapper the list to be used in ListChangedEvents
   * @param coreVector the core vector to back this list. Not null.
   * @param listener the internal list changed listener that will be notified of list changed events
   * @see CoreVectorList2
   */
  public ListenableCoreVectorList(ListenableList wrapper, CoreVector coreVector, ListChangedListener listener) {
    super(coreVector);
    mWrapper = wrapper;
    mCoreVector = coreVector;
    // This callback keeps the cache in step with elements added to the vector in native code.
    mCoreVector.setElementAddedCallbackListener(mCoreElementAddedCallbackListener);
    mInternalListChangedListener = listener;
  }

  /**
   * Constructs a new list using the specified core vector.
   *
   * @param wrapper the list to be used in ListChangedEvents
   * @param coreVector the core vector to back this list. Not null.
   * @see CoreVectorList2
   */
  public ListenableCoreVectorList(ListenableList wrapper, CoreVector coreVector) {
    this(wrapper, coreVector, null);
  }

  /**
   * Notifies listeners that the list contents have changed.
   *
   * @param index the index of where the items that were added exist in the list
   * @param items the list of items that were added to the list
   */
  private void notifyAdded(long index, List<Object> items) {
    // The event is built only when there is at least one listener.
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      ListChangedEvent event = new ListChangedEvent(mWrapper, (int) index, Collections.unmodifiableList(items), ListChangedEvent.Action.ADDED);
      dispatchEvent(event);
    }
  }

  /**
   * Notifies listeners that the list contents have changed.
   *
   * @param index the index of where the items that were removed existed in the list
   * @param items the list of items that were removed from the list
   */
  private void notifyRemoved(long index, List<Object> items) {
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      ListChangedEvent event = new ListChangedEvent(mWrapper, (int) index, Collections.unmodifiableList(items), ListChangedEvent.Action.REMOVED);
      dispatchEvent(event);
    }
  }

  /**
   * Sends the event to the internal listener and to the registered listeners.
   *
   * @param event the event to send to the listeners
   */
  private void dispatchEvent(final ListChangedEvent event) {
    // The internal listener is called synchronously on the current thread. Registered listeners
    // may be forwarded to the main thread by their wrapper.
    if (mInternalListChangedListener != null) {
      mInternalListChangedListener.listChanged(event);
    }

    if (! mListenerList.isEmpty()) {
      for (BaseListChangedListener listener : mListenerList) {
        listener.dispatchEvent(event);
      }
    }
  }

  @Override
  public boolean add(E object) {
    // The index is captured before adding, because size grows by one afterward.
    int addIndex = size();
    boolean success = super.add(object);
    // Depth is non-zero when this add runs inside addAll, which sends one event for the whole
    // batch.
    if (updateDepth == 0) {
      List<Object> list = new ArrayList<Object>();
      list.add(object);
      notifyAdded(addIndex, list);
    }
    return success;
  }

  @Override
  public void add(int index, E object) {
    super.add(index, object);
    if (updateDepth == 0) {
      List<Object> list = new ArrayList<Object>();
      list.add(object);
      notifyAdded(index, list);
    }
  }

  @Override
  public boolean addAll(Collection collection) {
    int index = size();
    boolean success;
    try {
      // Raising the depth keeps the per-item adds inside super.addAll from sending events. One
      // event covering all items is sent afterward, even when the collection is empty.
      updateDepth++;
      success = super.addAll(collection);
    } finally {
      updateDepth--;
    }

    List<Object> elements = new ArrayList(collection);
    notifyAdded(index, elements);
    return success;
  }

  @Override
  public boolean addAll(int index, Collection collection) {
    boolean success;
    try {
      updateDepth++;
      success = super.addAll(index, collection);
    } finally {
      updateDepth--;
    }

    List<Object> elements = new ArrayList(collection);
    notifyAdded(index, elements);
    return success;
  }

  @Override
  public void addListChangedListener(ListChangedListener listener) {
    Preconditions.checkNotNull(listener, "listener");
    // Each listener is wrapped so that one registered on the main thread is notified on the main
    // thread. CopyOnWriteArrayList lets dispatch iterate while listeners are added or removed.
    mListenerList.add(new HandlerListChangedListener(listener));
  }

  @Override
  public void clear() {
    List<Object> items = null;
    if (size() > 0) {
      // Items are copied before clearing because the list is empty afterward, and copying converts
      // any uncached elements. No event is sent for a list that was already empty.
      items = new ArrayList<Object>(this);
    }
    super.clear();
    if (items != null) {
      notifyRemoved(0, items);
    }
  }

  @Override
  public E remove(int index) {
    E obj = super.remove(index);
    if (updateDepth == 0) {
      List<Object> list = new ArrayList<Object>();
      list.add(obj);
      notifyRemoved(index, list);
    }
    return obj;
  }

  @Override
  public boolean removeAll(Collection collection) {
    // Reject a null collection.
    if (collection == null) {
      // Calling getClass on the null reference throws NullPointerException.
      collection.getClass();
    }
    boolean modified = false;
    if (!collection.isEmpty()) {
      List<Object> removed = new ArrayList<Object>();
      try {
        updateDepth++;
        // The iterator's remove calls remove(int), whose own event is suppressed by the raised
        // depth.
        Iterator<E> e = iterator();
        while (e.hasNext()) {
          Object object = e.next();
          if (collection.contains(object)) {
            e.remove();
            // Remember the object that was removed.
            removed.add(object);
            modified = true;
          }
        }
      } finally {
        updateDepth--;
      }
      if (modified) {
        // -1 is passed because the removed items may come from scattered positions.
        notifyRemoved(-1, removed);
      }
    }
    return modified;
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener listener) {
    boolean isRemoved = false;

    Preconditions.checkNotNull(listener, "listener");
    for (BaseListChangedListener l : mListenerList) {
      // Listeners are matched by identity against the wrapped original, and only the first match
      // is removed.
      if (l.getListener() == listener) {
        isRemoved = mListenerList.remove(l);
        break;
      }
    }
    return isRemoved;
  }
}
