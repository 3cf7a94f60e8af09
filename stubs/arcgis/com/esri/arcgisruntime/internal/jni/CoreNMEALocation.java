// Stand-in for the ArcGIS Runtime SDK: the core NMEA location object; the stand-in's core parses no NMEA, so its values are empty.
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEALocation extends CoreLocation {

  public CoreNMEAAccuracyType m() { return null; }
  public double n() { return 0d; }
  public CoreNMEAFixType o() { return null; }
  public double p() { return 0d; }
  public double q() { return 0d; }
  public double r() { return 0d; }
  public double s() { return 0d; }
  public CoreGeometry t() { return null; }
  public int u() { return 0; }
  public CoreArray v() { return null; }
  public double w() { return 0d; }
}
