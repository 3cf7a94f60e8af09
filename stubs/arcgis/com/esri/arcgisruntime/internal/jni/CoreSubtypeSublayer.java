// Stand-in for the ArcGIS Runtime SDK: the core subtype sublayer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer {
  public Object clone() { return null; }
  public CoreVector B() { return null; }
  public CoreFeatureSubtype C() { return null; }
  public void d(boolean flag) {}
  public void a(double value) {}
  public void b(double value) {}
  public void a(float value) {}
  public void a(CoreRenderer coreRenderer) {}
}
