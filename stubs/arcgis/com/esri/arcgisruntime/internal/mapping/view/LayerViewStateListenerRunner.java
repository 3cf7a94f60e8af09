// Stand-in for the ArcGIS Runtime SDK: delivers layer view state events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

public class LayerViewStateListenerRunner extends LayerViewStateRunner {
  public LayerViewStateListenerRunner(LayerViewStateChangedListener layerViewStateChangedListener) {}
}
