// Stand-in for the ArcGIS Runtime SDK: the core callback told of spatial reference changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreSpatialReferenceChangedCallbackListener {
  void onSpatialReferenceChanged();
}
