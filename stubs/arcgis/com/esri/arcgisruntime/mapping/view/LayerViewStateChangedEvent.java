// Stand-in for the ArcGIS Runtime SDK: the event of a layer view state change.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;
import java.util.*;

public class LayerViewStateChangedEvent {
  public LayerViewStateChangedEvent(GeoView p0, Layer p1, EnumSet p2, ArcGISRuntimeException p3) {}
}
