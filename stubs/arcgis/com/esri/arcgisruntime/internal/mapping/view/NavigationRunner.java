// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver navigation events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;

public class NavigationRunner {
  public void run(NavigationChangedEvent navigationChangedEvent) {}
  public Object getListener() { return null; }
}
