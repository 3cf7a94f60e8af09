// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver time extent events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;

public class TimeExtentRunner {
  public void run(TimeExtentChangedEvent timeExtentChangedEvent) {}
  public Object getListener() { return null; }
}
