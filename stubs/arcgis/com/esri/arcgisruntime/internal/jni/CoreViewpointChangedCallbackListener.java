// Stand-in for the ArcGIS Runtime SDK: the core callback told of viewpoint changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreViewpointChangedCallbackListener {
  void onViewpointChanged();
}
