// Stand-in for the ArcGIS Runtime SDK: the core indoors location data source object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
  public CoreIndoorsLocationDataSource(CoreFeatureTable p0, CoreFeatureTable p1) {}
  public CoreIndoorsLocationDataSource(CoreFeatureTable p0, CoreFeatureTable p1, CoreGUID p2) {}
  public void a(CoreDateTime p0, String p1, int p2) {}
  public void b(CoreLocation p0) {}
  public void a(CoreDateTime p0, float p1, float p2, float p3) {}
  public void b(CoreDateTime p0, float p1, float p2, float p3) {}
  public void c(CoreDateTime p0, float p1, float p2, float p3) {}
  public void a(CoreDateTime p0, CoreArray p1) {}
  public void a(t0 p0) {}
  public void a(Y p0) {}
  public void a(X5 p0) {}
  public CoreGUID v() { return null; }
  public CoreFeatureTable w() { return null; }
  public CoreError x() { return null; }
  public void a(k4 p0, Exception p1) {}
  public void b(k4 p0, Exception p1) {}
}
