// Stand-in for the ArcGIS Runtime SDK: the core indoors location data source object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
  public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreFeatureTable coreFeatureTable2) {}
  public CoreIndoorsLocationDataSource(CoreFeatureTable coreFeatureTable, CoreFeatureTable coreFeatureTable2, CoreGUID coreGUID) {}
  public void a(CoreDateTime coreDateTime, String text, int value) {}
  public void b(CoreLocation coreLocation) {}
  public void a(CoreDateTime coreDateTime, float value, float value2, float value3) {}
  public void b(CoreDateTime coreDateTime, float value, float value2, float value3) {}
  public void c(CoreDateTime coreDateTime, float value, float value2, float value3) {}
  public void a(CoreDateTime coreDateTime, CoreArray coreArray) {}
  public void a(t0 value) {}
  public void a(Y value) {}
  public void a(X5 value) {}
  public CoreGUID v() { return null; }
  public CoreFeatureTable w() { return null; }
  public CoreError x() { return null; }
  public void a(k4 value, Exception exception) {}
  public void b(k4 value, Exception exception) {}
}
