// Stand-in for the ArcGIS Runtime SDK: the core subtype sublayer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer {
  public Object clone() { return null; }
  public CoreVector B() { return null; }
  public CoreFeatureSubtype C() { return null; }
  public void d(boolean p0) {}
  public void a(double p0) {}
  public void b(double p0) {}
  public void a(float p0) {}
  public void a(CoreRenderer p0) {}
}
