// Stand-in for the ArcGIS Runtime SDK: a listener told when a map view's rotation changes.
package com.esri.arcgisruntime.mapping.view;

public interface MapRotationChangedListener {

  void mapRotationChanged(MapRotationChangedEvent event);
}
