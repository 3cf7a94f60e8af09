// Stand-in for the ArcGIS Runtime SDK: the common spatial references.
package com.esri.arcgisruntime.geometry;

public final class SpatialReferences {

  private static final SpatialReference WGS84 = SpatialReference.create(4326);

  private SpatialReferences() {
  }

  public static SpatialReference getWgs84() {
    return WGS84;
  }
}
