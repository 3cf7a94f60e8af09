// Stand-in for the ArcGIS Runtime SDK: the core floor manager; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorManager {
  public CoreArray i() { return null; }
  public CoreLayer j() { return null; }
  public CoreLayer l() { return null; }
  public CoreArray m() { return null; }
  public CoreLayer n() { return null; }
  public CoreArray o() { return null; }
}
