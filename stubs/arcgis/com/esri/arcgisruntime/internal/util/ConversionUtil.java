// Stand-in for the ArcGIS Runtime SDK: conversions between core and public view types; called members only, with empty results.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import java.util.EnumSet;

public class ConversionUtil {
  public static DrawStatus toDrawStatus(CoreDrawStatus coreDrawStatus) { return null; }
  public static Layer toLayer(CoreLayer coreLayer) { return null; }
  public static EnumSet toLayerViewStatus(int value) { return null; }
  public static CoreViewpointType toCoreViewpointType(Viewpoint.Type type) { return null; }
}
