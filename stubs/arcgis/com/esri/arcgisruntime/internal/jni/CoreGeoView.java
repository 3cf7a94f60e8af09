// Stand-in for the ArcGIS Runtime SDK: the core of a map view; it holds the graphics overlays and the current viewpoint, and tells its callbacks when the viewpoint changes; it draws nothing and identifies nothing (the view does).
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoView {

  private final CoreVector mGraphicsOverlays = new CoreVector(CoreElementType.NONE);
  private CoreViewpointChangedCallbackListener mViewpointChangedCallback;
  private CoreViewpoint mViewpoint;

  public CoreVector getGraphicsOverlays() {
    return mGraphicsOverlays;
  }

  public void setViewpointChangedCallbackListener(CoreViewpointChangedCallbackListener callback) {
    mViewpointChangedCallback = callback;
  }

  public void setViewpoint(CoreViewpoint viewpoint) {
    mViewpoint = viewpoint;
    if (mViewpointChangedCallback != null) {
      mViewpointChangedCallback.onViewpointChanged();
    }
  }

  public CoreTask setViewpointAsync(CoreViewpoint viewpoint) {
    setViewpoint(viewpoint);
    // The viewpoint is applied at once, and the returned task already holds true, whereas the
    // runtime completes the task only when navigation ends.
    return new CoreTask(CoreElement.fromObject(Boolean.TRUE));
  }

  public CoreViewpoint getCurrentViewpoint(CoreViewpointType type) {
    // The requested type is ignored: this returns the last viewpoint set, as it was given, or null
    // before any, unlike the runtime, which returns a viewpoint of the requested type.
    return mViewpoint;
  }

  // The members below are called, but the stand-in keeps no state for them.

  public void setDrawStatusChangedCallbackListener(CoreDrawStatusChangedCallbackListener coreDrawStatusChangedCallbackListener) {}
  public void setSpatialReferenceChangedCallbackListener(CoreSpatialReferenceChangedCallbackListener coreSpatialReferenceChangedCallbackListener) {}
  public void setNavigationChangedCallbackListener(CoreNavigationChangedCallbackListener coreNavigationChangedCallbackListener) {}
  public void setLayerViewStateChangedCallbackListener(CoreLayerViewStateChangedCallbackListener coreLayerViewStateChangedCallbackListener) {}
  public void setAttributionChangedCallbackListener(CoreAttributionChangedCallbackListener coreAttributionChangedCallbackListener) {}
  public void setTimeExtentChangedCallbackListener(CoreTimeExtentChangedCallbackListener coreTimeExtentChangedCallbackListener) {}
  public CoreTimeExtent getTimeExtent() { return null; }
  public void reset() {}
  public boolean isBusy() { return false; }
  public boolean isRendering() { return false; }
  public boolean isNavigationEnabled() { return false; }
  public boolean isZooming() { return false; }
  public void resetTransform() {}
  public long getTitleLength() { return 0; }
  public String getTitle() { return null; }
  public CoreDrawStatus getDrawStatus() { return null; }
  public CoreViewLabelProperties getViewLabelProperties() { return null; }
  public CoreSelectionProperties getSelectionProperties() { return null; }
  public CoreTask getTask() { return null; }
  public void releaseDevice(CoreDevice coreDevice, CoreDeviceAction coreDeviceAction) {}
  public void setOptions(CoreGeoViewOptions coreGeoViewOptions) {}
  public void setInteractive(boolean flag) {}
  public void setViewSize(int width, int height) {}
  public void detachDevice(CoreDevice coreDevice) {}
  public CoreLayerViewState getLayerViewState(CoreLayer coreLayer) { return null; }
  /**
   * Unlike setViewpoint above, this never changes the held viewpoint and returns no task, whereas
   * the runtime animates the view to it.
   */
  public CoreTask setViewpointAnimated(CoreViewpoint coreViewpoint, float value) { return null; }
  public CoreTask identifyLayers(double[] doubles, double value, boolean flag) { return null; }
  public CoreTask identifyLayersLimited(double[] doubles, double value, boolean flag, int value2) { return null; }
  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay, double[] doubles, double value, boolean flag) { return null; }
  public CoreTask identifyGraphicsOverlayLimited(CoreGraphicsOverlay coreGraphicsOverlay, double[] doubles, double value, boolean flag, int value2) { return null; }
  public CoreTask identifyLayer(CoreLayer coreLayer, double[] doubles, double value, boolean flag) { return null; }
  public CoreTask identifyLayerLimited(CoreLayer coreLayer, double[] doubles, double value, boolean flag, int value2) { return null; }
  public CoreTask identifyAtScreenPoint(double[] doubles, double value, boolean flag) { return null; }
  public CoreTask identifyAtScreenPointLimited(double[] doubles, double value, boolean flag, int value2) { return null; }
  public void zoomIn(double[] doubles, double value) {}
  public void zoomOut(double[] doubles, double value) {}
  public void setRotationEnabled(boolean flag) {}
  public void registerDevice(CoreDevice coreDevice) {}
  public void setTimeExtent(CoreTimeExtent coreTimeExtent) {}
  public CoreTask setBookmark(CoreBookmark coreBookmark) { return null; }
  public void setViewLabelProperties(CoreViewLabelProperties coreViewLabelProperties) {}
  public void dispose() {}
}
