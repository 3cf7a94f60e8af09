// Stand-in for the ArcGIS Runtime SDK: the list of a map's bookmarks; nothing reads it, so it keeps no core vector.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;

public class BookmarkList {

  BookmarkList(CoreVector coreVector) {
  }
}
