// Stand-in for the ArcGIS Runtime SDK: the core floor site, holding its id and name.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorSite {

  private final String mSiteId;
  private final String mName;

  public CoreFloorSite(String siteId, String name) {
    mSiteId = siteId;
    mName = name;
  }
}
