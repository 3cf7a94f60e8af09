// Stand-in for the ArcGIS Runtime SDK: the event of a time extent change.
package com.esri.arcgisruntime.mapping.view;

public class TimeExtentChangedEvent {
  public TimeExtentChangedEvent(GeoView geoView) {}
}
