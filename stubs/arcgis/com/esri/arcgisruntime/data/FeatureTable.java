// Stand-in for the ArcGIS Runtime SDK: the feature table; called members only, with empty results.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;

public class FeatureTable {
  public CoreFeatureTable getInternal() { return null; }
}
