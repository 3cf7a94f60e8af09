// Stand-in for the ArcGIS Runtime SDK: the feature subtype; called members only, with empty results.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;

public class FeatureSubtype {
  public static FeatureSubtype createFromInternal(CoreFeatureSubtype coreFeatureSubtype) { return null; }
}
