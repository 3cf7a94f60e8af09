// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver draw status events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;

public class DrawStatusRunner {
  public void run(DrawStatusChangedEvent drawStatusChangedEvent) {}
  public Object getListener() { return null; }
}
