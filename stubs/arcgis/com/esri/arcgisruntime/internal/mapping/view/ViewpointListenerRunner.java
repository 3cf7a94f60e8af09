// Stand-in for the ArcGIS Runtime SDK: delivers viewpoint events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

public class ViewpointListenerRunner extends ViewpointRunner {
  public ViewpointListenerRunner(ViewpointChangedListener viewpointChangedListener) {}
}
