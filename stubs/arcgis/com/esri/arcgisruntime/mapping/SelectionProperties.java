// Stand-in for the ArcGIS Runtime SDK: the selection properties; called members only, with empty results.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;

public class SelectionProperties {
  public static SelectionProperties createFromInternal(CoreSelectionProperties coreSelectionProperties) { return null; }
}
