// Stand-in for the ArcGIS Runtime SDK: a core array that the core adds to and removes from, telling its callbacks.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;

public class CoreArrayObservable extends CoreArray {

  private ElementAddedCallbackListener mElementAddedCallbackListener;
  private ElementRemovedCallbackListener mElementRemovedCallbackListener;

  public CoreArrayObservable() {
    super(new ArrayList<>());
  }

  /** The core adds an element and tells the added callback. */
  public void add(CoreElement element) {
    long index = getSize();
    elements().add(element);
    if (mElementAddedCallbackListener != null) {
      mElementAddedCallbackListener.onElementAdded(index, element);
    }
  }

  /** The core removes an element and tells the removed callback. */
  public void removeAt(long index) {
    CoreElement element = elements().remove((int) index);
    if (mElementRemovedCallbackListener != null) {
      mElementRemovedCallbackListener.onElementRemoved(index, element);
    }
  }

  public void setElementAddedCallbackListener(ElementAddedCallbackListener listener) {
    mElementAddedCallbackListener = listener;
  }

  public void setElementRemovedCallbackListener(ElementRemovedCallbackListener listener) {
    mElementRemovedCallbackListener = listener;
  }
}
