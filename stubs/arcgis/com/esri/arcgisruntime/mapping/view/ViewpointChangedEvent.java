// Stand-in for the ArcGIS Runtime SDK: the event of a viewpoint change.
package com.esri.arcgisruntime.mapping.view;

public class ViewpointChangedEvent {
  public ViewpointChangedEvent(GeoView geoView) {}
}
