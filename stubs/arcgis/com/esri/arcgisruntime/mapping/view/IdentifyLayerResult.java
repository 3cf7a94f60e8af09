// Stand-in for the ArcGIS Runtime SDK: the identify layer result; called members only, with empty results.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;

public class IdentifyLayerResult {
  public static IdentifyLayerResult createFromInternal(CoreIdentifyLayerResult coreIdentifyLayerResult) { return null; }
}
