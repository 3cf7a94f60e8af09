// Stand-in for the ArcGIS Runtime SDK: the core geometry, holding the geometry it stands for.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometry {

  private final Object mGeometry;

  public CoreGeometry(Object geometry) {
    mGeometry = geometry;
  }

  public Object getGeometry() {
    return mGeometry;
  }
}
