// Stand-in for the ArcGIS Runtime SDK: the core callback told of draw status changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreDrawStatusChangedCallbackListener {
  void onDrawStatusChanged(CoreDrawStatus coreDrawStatus);
}
