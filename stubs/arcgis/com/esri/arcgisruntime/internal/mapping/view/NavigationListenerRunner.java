// Stand-in for the ArcGIS Runtime SDK: delivers navigation events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

public class NavigationListenerRunner extends NavigationRunner {
  public NavigationListenerRunner(NavigationChangedListener navigationChangedListener) {}
}
