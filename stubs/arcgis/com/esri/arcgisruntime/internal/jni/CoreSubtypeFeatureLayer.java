// Stand-in for the ArcGIS Runtime SDK: the core subtype feature layer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreLayer {
  public CoreSubtypeFeatureLayer(CoreFeatureTable coreFeatureTable) {}
  public CoreSubtypeFeatureLayer(CoreItem coreItem, long value) {}
  public CoreSubtypeSublayer a(CoreElement coreElement) { return null; }
  public CoreSubtypeSublayer f(String text) { return null; }
  public CoreVector a0() { return null; }
}
