// Stand-in for the ArcGIS Runtime SDK: the geotriggers of a map (nothing reads them, so the core object is not kept).
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;

public class GeotriggersInfo {

  private GeotriggersInfo() {
  }

  public static GeotriggersInfo createFromInternal(CoreGeotriggersInfo core) {
    return core == null ? null : new GeotriggersInfo();
  }
}
