// Stand-in for the ArcGIS Runtime SDK: the feature layer.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreLayer;

public class FeatureLayer extends Layer {
  FeatureLayer(CoreLayer coreLayer, FeatureTable featureTable, boolean loadTable) {
    super(coreLayer);
  }
  public static enum SelectionMode {
  }
}
