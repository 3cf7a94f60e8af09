// Stand-in for the ArcGIS Runtime SDK: the core callback told of time extent changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreTimeExtentChangedCallbackListener {
  void onTimeExtentChanged();
}
