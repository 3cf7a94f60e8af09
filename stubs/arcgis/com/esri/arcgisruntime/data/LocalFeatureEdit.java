// Stand-in for the ArcGIS Runtime SDK: the local feature edit; called members only, with empty results.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;

public class LocalFeatureEdit {
  public static LocalFeatureEdit createFromInternal(CoreLocalFeatureEdit coreLocalFeatureEdit) { return null; }
}
