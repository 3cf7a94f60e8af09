// Stand-in for the ArcGIS Runtime SDK: the bookmark; called members only, with empty results.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;

public class Bookmark {
  public CoreBookmark getInternal() { return null; }
}
