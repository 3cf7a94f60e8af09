// Stand-in for the ArcGIS Runtime SDK: the layer view state; called members only, with empty results.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;

public class LayerViewState {
  public static LayerViewState createFromInternal(CoreLayerViewState coreLayerViewState) { return null; }
}
