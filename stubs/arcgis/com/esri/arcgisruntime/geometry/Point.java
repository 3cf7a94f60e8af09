// Stand-in for the ArcGIS Runtime SDK: a point geometry (x, y in its spatial reference).
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {

  private final double mX;
  private final double mY;

  public Point(double x, double y) {
    this(x, y, null);
  }

  public Point(double x, double y, SpatialReference spatialReference) {
    super(spatialReference);
    mX = x;
    mY = y;
  }

  public double getX() {
    return mX;
  }

  public double getY() {
    return mY;
  }

  @Override
  public Envelope getExtent() {
    return new Envelope(mX, mY, mX, mY, getSpatialReference());
  }
}
