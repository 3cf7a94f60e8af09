// Stand-in for the ArcGIS Runtime SDK: the core callback told of a basemap change.
package com.esri.arcgisruntime.internal.jni;

public interface BasemapChangedCallback {
  void onBasemapChanged(CoreBasemap basemap);
}
