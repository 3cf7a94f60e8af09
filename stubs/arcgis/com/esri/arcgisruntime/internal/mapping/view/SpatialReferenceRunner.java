// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver spatial reference events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;

public class SpatialReferenceRunner {
  public void run(SpatialReferenceChangedEvent spatialReferenceChangedEvent) {}
  public Object getListener() { return null; }
}
