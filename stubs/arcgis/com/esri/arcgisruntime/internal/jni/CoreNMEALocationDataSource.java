// Stand-in for the ArcGIS Runtime SDK: the core NMEA location data source object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {
  public CoreNMEALocationDataSource() {}
  public CoreNMEALocationDataSource(CoreSpatialReference p0) {}
  public CoreNMEALocationDataSource(CoreSpatialReference p0, CoreSpatialReference p1) {}
  public CoreNMEALocationDataSource(CoreSpatialReference p0, CoreSpatialReference p1, CoreDatumTransformation p2) {}
  public void a(b4 p0) {}
  public CoreDatumTransformation s() { return null; }
  public CoreSpatialReference t() { return null; }
  public CoreSpatialReference u() { return null; }
  public void a(byte[] p0) {}
}
