// Stand-in for the ArcGIS Runtime SDK: a site of a floor-aware map, one wrapper per core site (nothing reads a site's values).
package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;

public class FloorSite {

  private static final WrapperCache WRAPPER_CACHE = new WrapperCache(core -> new FloorSite((CoreFloorSite) core));

  private FloorSite(CoreFloorSite core) {
  }

  public static FloorSite createFromInternal(CoreFloorSite core) {
    return core == null ? null : (FloorSite) WRAPPER_CACHE.get(core);
  }
}
