// Stand-in for the ArcGIS Runtime SDK: the event of a spatial reference change.
package com.esri.arcgisruntime.mapping.view;

public class SpatialReferenceChangedEvent {
  public SpatialReferenceChangedEvent(GeoView geoView) {}
}
