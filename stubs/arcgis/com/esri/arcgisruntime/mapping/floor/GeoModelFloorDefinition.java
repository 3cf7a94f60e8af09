// Stand-in for the ArcGIS Runtime SDK: the floor definition of a map, over its core object.
package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;

public class GeoModelFloorDefinition {

  private final CoreGeoModelFloorDefinition mCoreGeoModelFloorDefinition;

  private GeoModelFloorDefinition(CoreGeoModelFloorDefinition core) {
    mCoreGeoModelFloorDefinition = core;
  }

  public static GeoModelFloorDefinition createFromInternal(CoreGeoModelFloorDefinition core) {
    return core == null ? null : new GeoModelFloorDefinition(core);
  }

  public CoreGeoModelFloorDefinition getInternal() {
    return mCoreGeoModelFloorDefinition;
  }
}
