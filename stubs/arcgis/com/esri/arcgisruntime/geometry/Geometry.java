// Stand-in for the ArcGIS Runtime SDK: the base of all geometries, with its spatial reference.
package com.esri.arcgisruntime.geometry;

public abstract class Geometry {

  private final SpatialReference mSpatialReference;

  Geometry(SpatialReference spatialReference) {
    mSpatialReference = spatialReference;
  }

  public SpatialReference getSpatialReference() {
    return mSpatialReference;
  }

  public abstract Envelope getExtent();
}
