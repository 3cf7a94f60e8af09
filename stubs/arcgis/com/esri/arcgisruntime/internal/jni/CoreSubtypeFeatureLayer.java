// Stand-in for the ArcGIS Runtime SDK: the core subtype feature layer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreLayer {
  public CoreSubtypeFeatureLayer(CoreFeatureTable p0) {}
  public CoreSubtypeFeatureLayer(CoreItem p0, long p1) {}
  public CoreSubtypeSublayer a(CoreElement p0) { return null; }
  public CoreSubtypeSublayer f(String p0) { return null; }
  public CoreVector a0() { return null; }
}
