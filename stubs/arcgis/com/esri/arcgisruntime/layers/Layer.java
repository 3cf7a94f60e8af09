// Stand-in for the ArcGIS Runtime SDK: the base of map layers, which keeps its visibility.
package com.esri.arcgisruntime.layers;

public abstract class Layer {

  private boolean mVisible = true;

  public boolean isVisible() {
    return mVisible;
  }

  public void setVisible(boolean visible) {
    mVisible = visible;
  }
}
