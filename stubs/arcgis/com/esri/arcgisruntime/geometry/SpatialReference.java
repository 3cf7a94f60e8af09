// Stand-in for the ArcGIS Runtime SDK: a spatial reference, known by its well-known id (WKID).
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

/**
 * Wraps a core object that holds the WKID, and create builds a new one on each call.
 */
public class SpatialReference {

  private final CoreSpatialReference mCoreSpatialReference;

  private SpatialReference(CoreSpatialReference coreSpatialReference) {
    mCoreSpatialReference = coreSpatialReference;
  }

  public static SpatialReference create(int wkid) {
    return new SpatialReference(new CoreSpatialReference(wkid));
  }

  public static SpatialReference createFromInternal(CoreSpatialReference coreSpatialReference) {
    return coreSpatialReference == null ? null : new SpatialReference(coreSpatialReference);
  }

  public CoreSpatialReference getInternal() {
    return mCoreSpatialReference;
  }

  public int getWkid() {
    return mCoreSpatialReference.getWkid();
  }
}
