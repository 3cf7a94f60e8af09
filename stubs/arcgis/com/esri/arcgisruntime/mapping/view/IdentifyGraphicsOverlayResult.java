// Stand-in for the ArcGIS Runtime SDK: the graphics of one overlay found by an identify.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;

import java.util.List;

public class IdentifyGraphicsOverlayResult {

  private final GraphicsOverlay mGraphicsOverlay;
  private final List<Graphic> mGraphics;

  IdentifyGraphicsOverlayResult(GraphicsOverlay graphicsOverlay, List<Graphic> graphics) {
    mGraphicsOverlay = graphicsOverlay;
    mGraphics = graphics;
  }

  @SuppressWarnings("unchecked")
  public static IdentifyGraphicsOverlayResult createFromInternal(CoreIdentifyGraphicsOverlayResult coreResult) {
    return coreResult == null ? null : new IdentifyGraphicsOverlayResult(
        (GraphicsOverlay) coreResult.getGraphicsOverlay(), (List<Graphic>) coreResult.getGraphics());
  }

  public List<Graphic> getGraphics() {
    return mGraphics;
  }
}
