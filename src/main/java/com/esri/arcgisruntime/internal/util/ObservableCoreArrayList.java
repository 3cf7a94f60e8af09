/*
 * Keeps a managed mirror of an observable core array and turns the core's element-added and
 * element-removed callbacks into ListChangedEvents. The constructor converts every core element
 * into the inherited elements list and only then attaches the two callbacks. Each callback updates
 * elements at the reported index and notifies every registered listener with a one-element list.
 * Listeners are wrapped in HandlerListChangedListener when they register. Each event names
 * mWrapper as its source when one was given, and this list otherwise.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.ElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.ElementRemovedCallbackListener;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableCoreArrayList extends CoreArrayList implements ListenableList
{
  private final ListenableList mWrapper;
  private final CoreArrayObservable mCoreArrayObservable;
  /**
   * The list is copy-on-write, so each dispatch loop walks a snapshot, and a listener added or
   * removed during dispatch does not disturb the loop in progress.
   */
  private final List<BaseListChangedListener> mListenerList;
  private final ElementAddedCallbackListener mElementAddedCallbackListener;
  private final ElementRemovedCallbackListener mElementRemovedCallbackListener;

  public ObservableCoreArrayList(ListenableList wrapper, CoreArrayObservable coreArray) 
  {
    super(coreArray);
    mListenerList = new CopyOnWriteArrayList<BaseListChangedListener>();

    mElementAddedCallbackListener =
        new ElementAddedCallbackListener() {
        @Override
        public void onElementAdded(long index, CoreElement element)
        {
            Object object = ElementConversions.toValue(element);

            // Inserting into the inherited elements list shifts later cached values up by one, so
            // cached indexes keep matching the core array; the local list declared next shadows
            // that field from here on.
            elements.add((int) index, object);
            List elements = new ArrayList();
            elements.add(object);
            notifyAdded(index, elements);
        }
    };

    mElementRemovedCallbackListener =
        new ElementRemovedCallbackListener() {
        @Override
        public void onElementRemoved(long index, CoreElement element)
        {
            // lookupElement always returns null, so the else branch runs on every removal and the
            // removed value is converted afresh for the event.
            Object object = lookupElement(element);
            if (object != null) 
            {
                // Element was already wrapped, dispose it
                element.dispose();
            } 
            else 
            {
                // Wrap native element in a temporary managed object for the event
                object = ElementConversions.toValue(element);
            }
            elements.remove((int) index);
            List elements = new ArrayList();
            elements.add(object);
            notifyRemoved(index, elements);
        }
    };

    mWrapper = wrapper;
    mCoreArrayObservable = coreArray;
    
    // preload
    for (int i = 0; i < mCoreArrayObservable.getSize(); i++) {
        long index = i;
        // Converting each element now means get finds a cached value instead of loading lazily,
        // unless a conversion yielded null.
        elements.set(i, ElementConversions.toValue(mCoreArrayObservable.getElement(index)));
    }
    
    // The callbacks are attached only after every slot has been filled, so each reported index
    // applies to a list that already matches the core array.
    mCoreArrayObservable.setElementAddedCallbackListener(mElementAddedCallbackListener);
    mCoreArrayObservable.setElementRemovedCallbackListener(mElementRemovedCallbackListener);
  }

  @Override
  public void addListChangedListener(ListChangedListener listener)
  {
    ArgumentChecker.checkNotNull(listener, "listener");
    mListenerList.add(new HandlerListChangedListener(listener));
  }
    
  @Override
  public boolean removeListChangedListener(ListChangedListener listener)
  {
    ArgumentChecker.checkNotNull(listener, "listener");

    for (BaseListChangedListener l : mListenerList)
    {
      // Matching compares the wrapped listener by identity and stops at the first hit, so a
      // listener registered twice needs two removals.
      if (l.getListener() == listener)
      {
        return mListenerList.remove(l);
      }
    }
    return false;
  }
  
  private void notifyRemoved(long index, List elements)
  {
    // No event is built when there are no listeners; otherwise the long index is narrowed to int
    // for the event.
    if (!mListenerList.isEmpty()) 
    {
      ListenableList list = mWrapper != null ? mWrapper : this;
      ListChangedEvent.Action action = ListChangedEvent.Action.REMOVED;
      List nonNullElements =
          Collections.unmodifiableList(
              elements  // do not modify the given list
              );
      ListChangedEvent event = new ListChangedEvent<Object>(
          list, (int) index, nonNullElements, action);
      for (BaseListChangedListener listener : mListenerList)
      {
        listener.dispatch(event);
      }
    }
  }
  
  private void notifyAdded(long index, List elements)
  {
    if (!mListenerList.isEmpty()) 
    {
      ListenableList list = mWrapper != null ? mWrapper : this;
      ListChangedEvent.Action action = ListChangedEvent.Action.ADDED;
      List nonNullElements =
          Collections.unmodifiableList(
              elements  // do not modify the given list
           );
      ListChangedEvent event = new ListChangedEvent<Object>(
          list, (int) index, nonNullElements, action);
      for (BaseListChangedListener listener : mListenerList)
      {
        listener.dispatch(event);
      }
    }
  }

  private Object lookupElement(CoreElement element) 
  {
    return null;
  }
}
