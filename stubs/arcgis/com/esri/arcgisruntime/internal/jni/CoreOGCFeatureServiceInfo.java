// Stand-in for the ArcGIS Runtime SDK: the core OGC feature service info object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreOGCFeatureServiceInfo {
  public String b() { return null; }
  public CoreArray c() { return null; }
  public String e() { return null; }
}
