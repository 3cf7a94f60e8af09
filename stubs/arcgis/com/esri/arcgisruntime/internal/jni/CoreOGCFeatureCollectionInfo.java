// Stand-in for the ArcGIS Runtime SDK: the core OGC feature collection info object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreOGCFeatureCollectionInfo {
  public String b() { return null; }
  public String c() { return null; }
  public CoreEnvelope d() { return null; }
  public String f() { return null; }
}
