// Stand-in for the ArcGIS Runtime SDK: the core vector, an in-memory list of core elements of one type.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class CoreVector {

  private final CoreElementType mElementType;
  private final List<CoreElement> mElements = new ArrayList<>();
  private CoreElementAddedCallbackListener mElementAddedCallbackListener;

  public CoreVector(CoreElementType elementType) {
    mElementType = elementType;
  }

  public CoreElementType getElementType() {
    return mElementType;
  }

  public long getSize() {
    return mElements.size();
  }

  public void add(CoreElement element) {
    insert(mElements.size(), element);
  }

  public void insert(long index, CoreElement element) {
    mElements.add((int) index, element);
    if (mElementAddedCallbackListener != null) {
      mElementAddedCallbackListener.elementAdded(index, element);
    }
  }

  /** Appends the other vector's elements; returns the index of the first one added. */
  public long addAll(CoreVector other) {
    long first = mElements.size();
    mElements.addAll(other.mElements);
    return first;
  }

  public void removeAll() {
    mElements.clear();
  }

  public CoreElement getElement(long index) {
    return mElements.get((int) index);
  }

  public void removeAt(long index) {
    mElements.remove((int) index);
  }

  public void setElementAddedCallbackListener(CoreElementAddedCallbackListener listener) {
    mElementAddedCallbackListener = listener;
  }
}
