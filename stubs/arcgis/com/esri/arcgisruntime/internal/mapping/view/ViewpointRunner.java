// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver viewpoint events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;

public class ViewpointRunner {
  public void run(ViewpointChangedEvent viewpointChangedEvent) {}
  public Object getListener() { return null; }
}
