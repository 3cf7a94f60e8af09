// Stand-in for the ArcGIS Runtime SDK: the base of geometries made of vertices (polygons, polylines).
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

public abstract class Multipart extends Geometry {

  private final List<Point> mPoints = new ArrayList<>();

  Multipart(Iterable<Point> points, SpatialReference spatialReference) {
    super(spatialReference);
    for (Point point : points) {
      mPoints.add(point);
    }
  }

  /** The vertices, in order. */
  public List<Point> getPoints() {
    // Hands out the stub's own modifiable list, whereas the SDK gives an immutable collection of
    // the points.
    return mPoints;
  }

  @Override
  public Envelope getExtent() {
    double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;
    for (Point p : mPoints) {
      xMin = Double.isNaN(xMin) ? p.getX() : Math.min(xMin, p.getX());
      yMin = Double.isNaN(yMin) ? p.getY() : Math.min(yMin, p.getY());
      xMax = Double.isNaN(xMax) ? p.getX() : Math.max(xMax, p.getX());
      yMax = Double.isNaN(yMax) ? p.getY() : Math.max(yMax, p.getY());
    }
    return new Envelope(xMin, yMin, xMax, yMax, getSpatialReference());
  }
}
