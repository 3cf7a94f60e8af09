// Stand-in for the ArcGIS Runtime SDK: wraps a core feature in a Feature.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreFeature;

public final class FeatureConverter {

  private FeatureConverter() {
  }

  public static Feature toFeature(CoreFeature coreFeature) {
    return Feature.createFromInternal(coreFeature);
  }
}
