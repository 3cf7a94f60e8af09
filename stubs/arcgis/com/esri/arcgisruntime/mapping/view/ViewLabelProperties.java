// Stand-in for the ArcGIS Runtime SDK: the view label properties; called members only, with empty results.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;

public class ViewLabelProperties {
  public static ViewLabelProperties createFromInternal(CoreViewLabelProperties coreViewLabelProperties) { return null; }
  public CoreViewLabelProperties getInternal() { return null; }
}
