// Stand-in for the ArcGIS Runtime SDK: the core layer view state object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayerViewState {
  public int getStatus() { return 0; }
  public CoreError getError() { return null; }
  public void dispose() {}
}
