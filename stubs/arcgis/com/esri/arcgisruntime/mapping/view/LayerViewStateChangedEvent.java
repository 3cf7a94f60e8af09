// Stand-in for the ArcGIS Runtime SDK: the event of a layer view state change.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;
import java.util.EnumSet;

public class LayerViewStateChangedEvent {
  public LayerViewStateChangedEvent(GeoView geoView, Layer layer, EnumSet enumSet, ArcGISRuntimeException arcGISRuntimeException) {}
}
