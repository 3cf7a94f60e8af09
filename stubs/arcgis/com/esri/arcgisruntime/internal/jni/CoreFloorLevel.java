// Stand-in for the ArcGIS Runtime SDK: the core floor level, holding its visibility; the stand-in makes none, so its other getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorLevel {

  private boolean mVisible;

  public CoreFloorFacility b() { return null; }
  public CoreGeometry c() { return null; }
  public boolean e() { return mVisible; }
  public String f() { return null; }
  public int g() { return 0; }
  public String i() { return null; }
  public String j() { return null; }
  public int k() { return 0; }
  public void a(boolean visible) { mVisible = visible; }
}
