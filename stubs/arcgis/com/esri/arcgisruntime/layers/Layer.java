// Stand-in for the ArcGIS Runtime SDK: the base of map layers, which keeps its visibility.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.mapping.Item;

public abstract class Layer {

  private final CoreLayer mCoreLayer;
  protected Item mItem;
  protected final com.esri.arcgisruntime.internal.requestable.a mRequestHandler =
      new com.esri.arcgisruntime.internal.requestable.a();
  private boolean mVisible = true;

  protected Layer(CoreLayer coreLayer) {
    mCoreLayer = coreLayer;
  }

  public CoreLayer getInternal() {
    return mCoreLayer;
  }

  /** Called when the core layer needs a network request; the stand-in makes none. */
  protected void onRequestRequired(CoreRequest request) {
  }

  public boolean isVisible() {
    return mVisible;
  }

  public void setVisible(boolean visible) {
    mVisible = visible;
  }
}
