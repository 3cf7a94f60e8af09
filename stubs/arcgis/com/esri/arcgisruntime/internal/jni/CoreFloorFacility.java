// Stand-in for the ArcGIS Runtime SDK: the core floor facility; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorFacility {
  public String b() { return null; }
  public CoreGeometry c() { return null; }
  public CoreArray e() { return null; }
  public String f() { return null; }
  public CoreFloorSite g() { return null; }
}
