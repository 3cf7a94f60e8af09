// Stand-in for the ArcGIS Runtime SDK: the core callback told of an element added.
package com.esri.arcgisruntime.internal.jni;

public interface ElementAddedCallbackListener {
  void onElementAdded(long value, CoreElement coreElement);
}
