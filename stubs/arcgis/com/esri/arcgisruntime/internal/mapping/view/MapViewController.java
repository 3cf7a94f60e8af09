// Stand-in for the ArcGIS Runtime SDK: the controller between a MapView and its core view (the first commit's GeoViewController, for a map).
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class MapViewController extends GeoViewController {

  private static final double ZOOM_FACTOR = 2.0;

  public MapViewController(MapView mapView, CoreGeoView coreGeoView) {
    super(mapView, coreGeoView, ZOOM_FACTOR);
  }
}
