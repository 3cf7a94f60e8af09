// Stand-in for the ArcGIS Runtime SDK: delivers spatial reference events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

public class SpatialReferenceListenerRunner extends SpatialReferenceRunner {
  public SpatialReferenceListenerRunner(SpatialReferenceChangedListener spatialReferenceChangedListener) {}
}
