// Stand-in for the ArcGIS Runtime SDK: the geotriggers of a map, over its core object.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;

public class GeotriggersInfo {

  private final CoreGeotriggersInfo mCoreGeotriggersInfo;

  private GeotriggersInfo(CoreGeotriggersInfo core) {
    mCoreGeotriggersInfo = core;
  }

  public static GeotriggersInfo createFromInternal(CoreGeotriggersInfo core) {
    return core == null ? null : new GeotriggersInfo(core);
  }
}
