// Stand-in for the ArcGIS Runtime SDK: the base of display-filter definitions, over its core object.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;

public abstract class DisplayFilterDefinition {

  private final CoreDisplayFilterDefinition mCoreDisplayFilterDefinition;

  DisplayFilterDefinition(CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    mCoreDisplayFilterDefinition = coreDisplayFilterDefinition;
  }

  public CoreDisplayFilterDefinition getInternal() {
    return mCoreDisplayFilterDefinition;
  }
}
