// Stand-in for the ArcGIS Runtime SDK: the event of a map view's rotation change.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public class MapRotationChangedEvent extends EventObject {

  MapRotationChangedEvent(MapView source) {
    super(source);
  }
}
