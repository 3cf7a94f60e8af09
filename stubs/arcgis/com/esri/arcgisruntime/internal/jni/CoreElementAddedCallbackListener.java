// Stand-in for the ArcGIS Runtime SDK: the core callback told of an element added to a core vector.
package com.esri.arcgisruntime.internal.jni;

public interface CoreElementAddedCallbackListener {
  void elementAdded(long index, CoreElement element);
}
