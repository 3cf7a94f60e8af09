// Stand-in for the ArcGIS Runtime SDK: the base of the runners that deliver attribution text events; called members only, with empty results.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;

public class AttributionTextRunner {
  public void run(AttributionTextChangedEvent attributionTextChangedEvent) {}
  public Object getListener() { return null; }
}
