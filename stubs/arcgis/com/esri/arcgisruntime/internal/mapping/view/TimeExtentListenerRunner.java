// Stand-in for the ArcGIS Runtime SDK: delivers time extent events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

public class TimeExtentListenerRunner extends TimeExtentRunner {
  public TimeExtentListenerRunner(TimeExtentChangedListener timeExtentChangedListener) {}
}
