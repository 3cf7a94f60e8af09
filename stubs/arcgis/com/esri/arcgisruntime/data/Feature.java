// Stand-in for the ArcGIS Runtime SDK: a feature, over its core object.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeature;

public class Feature {

  private final CoreFeature mCoreFeature;

  protected Feature(CoreFeature coreFeature) {
    mCoreFeature = coreFeature;
  }

  public static Feature createFromInternal(CoreFeature coreFeature) {
    return coreFeature == null ? null : new Feature(coreFeature);
  }

  public CoreFeature getInternal() {
    return mCoreFeature;
  }
}
