// Stand-in for the ArcGIS Runtime SDK: a core array that tells callbacks when elements are added or removed.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;

public class CoreArrayObservable extends CoreArray {

  private ElementAddedCallbackListener mElementAddedCallbackListener;
  private ElementRemovedCallbackListener mElementRemovedCallbackListener;

  public CoreArrayObservable() {
    super(new ArrayList<>());
  }

  public void setElementAddedCallbackListener(ElementAddedCallbackListener listener) {
    mElementAddedCallbackListener = listener;
  }

  public void setElementRemovedCallbackListener(ElementRemovedCallbackListener listener) {
    mElementRemovedCallbackListener = listener;
  }
}
