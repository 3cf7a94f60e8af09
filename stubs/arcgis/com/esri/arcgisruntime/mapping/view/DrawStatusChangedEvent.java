// Stand-in for the ArcGIS Runtime SDK: the event of a draw status change.
package com.esri.arcgisruntime.mapping.view;

public class DrawStatusChangedEvent {
  public DrawStatusChangedEvent(GeoView geoView, DrawStatus drawStatus) {}
}
