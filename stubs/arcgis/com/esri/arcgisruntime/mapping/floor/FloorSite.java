// Stand-in for the ArcGIS Runtime SDK: a site of a floor-aware map, over its core object.
package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFloorSite;

public class FloorSite {

  private final CoreFloorSite mCoreFloorSite;

  private FloorSite(CoreFloorSite core) {
    mCoreFloorSite = core;
  }

  public static FloorSite createFromInternal(CoreFloorSite core) {
    return core == null ? null : new FloorSite(core);
  }
}
