// Stand-in for the ArcGIS Runtime SDK: the core spatial reference, holding its WKID.
package com.esri.arcgisruntime.internal.jni;

public class CoreSpatialReference {

  private final int mWkid;

  public CoreSpatialReference(int wkid) {
    mWkid = wkid;
  }

  public int getWkid() {
    return mWkid;
  }
}
