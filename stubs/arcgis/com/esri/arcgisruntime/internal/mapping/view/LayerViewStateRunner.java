// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver layer view state events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;

public class LayerViewStateRunner {
  public void run(LayerViewStateChangedEvent layerViewStateChangedEvent) {}
  public Object getListener() { return null; }
}
