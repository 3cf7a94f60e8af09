// Stand-in for the ArcGIS Runtime SDK: an axis-aligned rectangle geometry.
package com.esri.arcgisruntime.geometry;

/**
 * Sorts each axis, so corners given in any order make the same rectangle, and getExtent returns
 * this very envelope.
 */
public class Envelope extends Geometry {

  private final double mXMin;
  private final double mYMin;
  private final double mXMax;
  private final double mYMax;

  public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
    super(spatialReference);
    mXMin = Math.min(xMin, xMax);
    mYMin = Math.min(yMin, yMax);
    mXMax = Math.max(xMin, xMax);
    mYMax = Math.max(yMin, yMax);
  }

  public double getXMin() {
    return mXMin;
  }

  public double getYMin() {
    return mYMin;
  }

  public double getXMax() {
    return mXMax;
  }

  public double getYMax() {
    return mYMax;
  }

  public Point getCenter() {
    return new Point((mXMin + mXMax) / 2, (mYMin + mYMax) / 2, getSpatialReference());
  }

  @Override
  public Envelope getExtent() {
    return this;
  }
}
