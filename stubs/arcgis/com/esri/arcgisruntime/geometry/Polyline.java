// Stand-in for the ArcGIS Runtime SDK: a polyline geometry given by its vertices.
package com.esri.arcgisruntime.geometry;

public class Polyline extends Multipart {

  public Polyline(Iterable<Point> points, SpatialReference spatialReference) {
    super(points, spatialReference);
  }
}
