// Stand-in for the ArcGIS Runtime SDK: an overlay of graphics, with its visibility and minimum scale.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay {

  private final List<Graphic> mGraphics = new ArrayList<>();
  private boolean mVisible = true;
  private double mMinScale;

  public List<Graphic> getGraphics() {
    return mGraphics;
  }

  public boolean isVisible() {
    return mVisible;
  }

  public void setVisible(boolean visible) {
    mVisible = visible;
  }

  public double getMinScale() {
    return mMinScale;
  }

  /** Zoomed out beyond this scale the overlay is not shown; 0 means no limit. */
  public void setMinScale(double minScale) {
    mMinScale = minScale;
  }
}
