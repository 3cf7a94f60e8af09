// Stand-in for the ArcGIS Runtime SDK: delivers attribution text events to a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public class AttributionTextListenerRunner extends AttributionTextRunner {
  public AttributionTextListenerRunner(AttributionTextChangedListener attributionTextChangedListener) {}
}
