// Stand-in for the ArcGIS Runtime SDK: wraps core objects in public types; the stand-in makes none of these core objects, so each gives null.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.Item;

public final class Wrappers {

  private Wrappers() {
  }

  public static GeoModel wrap(CoreGeoModel coreGeoModel) {
    return null;
  }

  public static Item wrap(CoreItem coreItem) {
    return null;
  }

  public static Geometry wrap(CoreGeometry coreGeometry) {
    return null;
  }

  public static Layer wrap(CoreLayer coreLayer) {
    return null;
  }
}
