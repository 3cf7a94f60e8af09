// Stand-in for the ArcGIS Runtime SDK: the list of a map's bookmarks, over a core vector.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;

public class BookmarkList {

  private final CoreVector mCoreVector;

  BookmarkList(CoreVector coreVector) {
    mCoreVector = coreVector;
  }
}
