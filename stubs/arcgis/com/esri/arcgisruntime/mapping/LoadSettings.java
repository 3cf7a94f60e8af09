// Stand-in for the ArcGIS Runtime SDK: the load settings of a map, over its core object.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;

public class LoadSettings {

  private final CoreLoadSettings mCoreLoadSettings;

  private LoadSettings(CoreLoadSettings core) {
    mCoreLoadSettings = core;
  }

  public static LoadSettings createFromInternal(CoreLoadSettings core) {
    return core == null ? null : new LoadSettings(core);
  }

  public CoreLoadSettings getInternal() {
    return mCoreLoadSettings;
  }
}
