// Stand-in for the ArcGIS Runtime SDK: delivers draw status events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

public class DrawStatusListenerRunner extends DrawStatusRunner {
  public DrawStatusListenerRunner(DrawStatusChangedListener drawStatusChangedListener) {}
}
