// Stand-in for the ArcGIS Runtime SDK: a polygon geometry given by its vertices.
package com.esri.arcgisruntime.geometry;

public class Polygon extends Multipart {

  public Polygon(Iterable<Point> points, SpatialReference spatialReference) {
    super(points, spatialReference);
  }
}
