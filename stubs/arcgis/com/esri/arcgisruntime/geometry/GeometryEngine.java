// Stand-in for the ArcGIS Runtime SDK: projection between WGS 84 (4326) and Web Mercator (3857 / 102100), and containment.
package com.esri.arcgisruntime.geometry;

public final class GeometryEngine {

  private static final double EARTH_RADIUS = 6378137.0;

  private GeometryEngine() {
  }

  public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
    SpatialReference from = geometry.getSpatialReference();
    if (from == null || spatialReference == null || sameSystem(from, spatialReference)) {
      return geometry instanceof Point
          ? new Point(((Point) geometry).getX(), ((Point) geometry).getY(), spatialReference)
          : retag(geometry.getExtent(), spatialReference);
    }
    if (geometry instanceof Point) {
      Point p = (Point) geometry;
      double[] xy = projectXY(p.getX(), p.getY(), from, spatialReference);
      return new Point(xy[0], xy[1], spatialReference);
    }
    // Any geometry other than a point comes back here as the envelope of its projected extent
    // corners, while the SDK's project keeps the geometry's type and vertices.
    Envelope e = geometry.getExtent();
    double[] min = projectXY(e.getXMin(), e.getYMin(), from, spatialReference);
    double[] max = projectXY(e.getXMax(), e.getYMax(), from, spatialReference);
    return new Envelope(min[0], min[1], max[0], max[1], spatialReference);
  }

  /** True when the container (its extent) holds the whole of the other geometry. */
  public static boolean contains(Geometry container, Geometry within) {
    // Containment is judged on extents alone, so a point inside a polygon's bounding box but
    // outside the polygon counts as contained, unlike the SDK, which tests the geometries
    // themselves.
    Envelope outer = container.getExtent();
    Envelope inner = project(within, container.getSpatialReference()).getExtent();
    return inner.getXMin() >= outer.getXMin() && inner.getXMax() <= outer.getXMax()
        && inner.getYMin() >= outer.getYMin() && inner.getYMax() <= outer.getYMax();
  }

  private static Envelope retag(Envelope e, SpatialReference sr) {
    return new Envelope(e.getXMin(), e.getYMin(), e.getXMax(), e.getYMax(), sr);
  }

  private static boolean isWebMercator(SpatialReference sr) {
    return sr.getWkid() == 3857 || sr.getWkid() == 102100 || sr.getWkid() == 102113;
  }

  private static boolean sameSystem(SpatialReference a, SpatialReference b) {
    return a.getWkid() == b.getWkid() || (isWebMercator(a) && isWebMercator(b));
  }

  private static double[] projectXY(double x, double y, SpatialReference from, SpatialReference to) {
    if (from.getWkid() == 4326 && isWebMercator(to)) {
      return new double[] {Math.toRadians(x) * EARTH_RADIUS,
          Math.log(Math.tan(Math.PI / 4 + Math.toRadians(y) / 2)) * EARTH_RADIUS};
    }
    if (isWebMercator(from) && to.getWkid() == 4326) {
      return new double[] {Math.toDegrees(x / EARTH_RADIUS),
          Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2)};
    }
    // This stub projects only between 4326 and the Web Mercator ids and throws for any other pair,
    // whereas the SDK's GeometryEngine projects between many more systems.
    throw new IllegalArgumentException("Projection from " + from.getWkid() + " to " + to.getWkid() + " is not supported");
  }
}
