// Stand-in for the ArcGIS Runtime SDK: the core result of an identify on one graphics overlay (the overlay and its graphics found).
package com.esri.arcgisruntime.internal.jni;

import java.util.List;

public class CoreIdentifyGraphicsOverlayResult {

  private final Object mGraphicsOverlay;
  private final List<?> mGraphics;

  public CoreIdentifyGraphicsOverlayResult(Object graphicsOverlay, List<?> graphics) {
    mGraphicsOverlay = graphicsOverlay;
    mGraphics = graphics;
  }

  public Object getGraphicsOverlay() {
    return mGraphicsOverlay;
  }

  public List<?> getGraphics() {
    return mGraphics;
  }
}
