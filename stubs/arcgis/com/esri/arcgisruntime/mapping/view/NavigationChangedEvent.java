// Stand-in for the ArcGIS Runtime SDK: the event of a navigation change.
package com.esri.arcgisruntime.mapping.view;

public class NavigationChangedEvent {
  public NavigationChangedEvent(GeoView geoView, boolean flag) {}
}
