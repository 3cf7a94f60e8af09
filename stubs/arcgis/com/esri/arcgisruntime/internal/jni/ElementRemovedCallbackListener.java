// Stand-in for the ArcGIS Runtime SDK: the core callback told of an element removed.
package com.esri.arcgisruntime.internal.jni;

public interface ElementRemovedCallbackListener {
  void onElementRemoved(long value, CoreElement coreElement);
}
