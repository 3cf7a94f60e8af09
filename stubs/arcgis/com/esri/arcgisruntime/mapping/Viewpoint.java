// Stand-in for the ArcGIS Runtime SDK: a viewpoint (a target geometry, and a scale for a centre point).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;

public class Viewpoint {

  private final CoreViewpoint mCoreViewpoint;

  private Viewpoint(CoreViewpoint coreViewpoint) {
    mCoreViewpoint = coreViewpoint;
  }

  public Viewpoint(Envelope targetExtent) {
    this(new CoreViewpoint(targetExtent, Double.NaN));
  }

  public Viewpoint(Point center, double scale) {
    this(new CoreViewpoint(center, scale));
  }

  public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {
    return coreViewpoint == null ? null : new Viewpoint(coreViewpoint);
  }

  public CoreViewpoint getInternal() {
    return mCoreViewpoint;
  }

  public Geometry getTargetGeometry() {
    return (Geometry) mCoreViewpoint.getTargetGeometry();
  }

  /** The scale of a centre-and-scale viewpoint; NaN for an extent viewpoint. */
  public double getTargetScale() {
    return mCoreViewpoint.getTargetScale();
  }
}
