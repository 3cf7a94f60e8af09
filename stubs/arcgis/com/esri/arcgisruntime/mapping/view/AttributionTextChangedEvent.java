// Stand-in for the ArcGIS Runtime SDK: the event of an attribution text change.
package com.esri.arcgisruntime.mapping.view;

public class AttributionTextChangedEvent {
  public AttributionTextChangedEvent(GeoView geoView) {}
}
