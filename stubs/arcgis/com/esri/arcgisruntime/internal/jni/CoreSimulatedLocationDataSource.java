// Stand-in for the ArcGIS Runtime SDK: the core simulated location data source object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {
  public CoreSimulatedLocationDataSource() {}
  public int r() { return 0; }
  public double s() { return 0d; }
  public CoreVector t() { return null; }
  public void a(int p0) {}
  public void b(double p0) {}
  public void a(CoreArray p0) {}
  public void a(CoreGeometry p0) {}
  public void a(CoreGeometry p0, CoreSimulationParameters p1) {}
}
