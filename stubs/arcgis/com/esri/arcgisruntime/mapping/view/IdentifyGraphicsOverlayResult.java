// Stand-in for the ArcGIS Runtime SDK: the graphics of one overlay found by an identify.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;

import java.util.List;

public class IdentifyGraphicsOverlayResult {

  private final List<Graphic> mGraphics;

  IdentifyGraphicsOverlayResult(List<Graphic> graphics) {
    mGraphics = graphics;
  }

  /** The core identifies nothing (the map view does), so there is no core result to wrap. */
  public static IdentifyGraphicsOverlayResult createFromInternal(CoreIdentifyGraphicsOverlayResult coreResult) {
    return null;
  }

  public List<Graphic> getGraphics() {
    return mGraphics;
  }
}
