// Stand-in for the ArcGIS Runtime SDK: the time extent; called members only, with empty results.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;

public class TimeExtent {
  public static TimeExtent createFromInternal(CoreTimeExtent coreTimeExtent) { return null; }
  public CoreTimeExtent getInternal() { return null; }
}
