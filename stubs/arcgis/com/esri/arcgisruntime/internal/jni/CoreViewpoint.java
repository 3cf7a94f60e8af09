// Stand-in for the ArcGIS Runtime SDK: the core viewpoint, holding its target geometry and scale.
package com.esri.arcgisruntime.internal.jni;

public class CoreViewpoint {

  private final Object mTargetGeometry;
  private final double mTargetScale;

  public CoreViewpoint(Object targetGeometry, double targetScale) {
    mTargetGeometry = targetGeometry;
    mTargetScale = targetScale;
  }

  public Object getTargetGeometry() {
    return mTargetGeometry;
  }

  public double getTargetScale() {
    return mTargetScale;
  }
}
