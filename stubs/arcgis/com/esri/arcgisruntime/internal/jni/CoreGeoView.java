// Stand-in for the ArcGIS Runtime SDK: the core geo view object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoView {
  public CoreVector getGraphicsOverlays() { return null; }
  public void setDrawStatusChangedCallbackListener(CoreDrawStatusChangedCallbackListener p0) {}
  public void setSpatialReferenceChangedCallbackListener(CoreSpatialReferenceChangedCallbackListener p0) {}
  public void setNavigationChangedCallbackListener(CoreNavigationChangedCallbackListener p0) {}
  public void setLayerViewStateChangedCallbackListener(CoreLayerViewStateChangedCallbackListener p0) {}
  public void setViewpointChangedCallbackListener(CoreViewpointChangedCallbackListener p0) {}
  public void setAttributionChangedCallbackListener(CoreAttributionChangedCallbackListener p0) {}
  public void setTimeExtentChangedCallbackListener(CoreTimeExtentChangedCallbackListener p0) {}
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
  public void releaseDevice(CoreDevice p0, CoreDeviceAction p1) {}
  public void setOptions(CoreGeoViewOptions p0) {}
  public void setInteractive(boolean p0) {}
  public void setViewpoint(CoreViewpoint p0) {}
  public CoreTask setViewpointAsync(CoreViewpoint p0) { return null; }
  public void detachDevice(CoreDevice p0) {}
  public CoreViewpoint getCurrentViewpoint(CoreViewpointType p0) { return null; }
  public CoreLayerViewState getLayerViewState(CoreLayer p0) { return null; }
  public CoreTask setViewpointAnimated(CoreViewpoint p0, float p1) { return null; }
  public CoreTask identifyLayers(double[] p0, double p1, boolean p2) { return null; }
  public CoreTask identifyLayersLimited(double[] p0, double p1, boolean p2, int p3) { return null; }
  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay p0, double[] p1, double p2, boolean p3) { return null; }
  public CoreTask identifyGraphicsOverlayLimited(CoreGraphicsOverlay p0, double[] p1, double p2, boolean p3, int p4) { return null; }
  public CoreTask identifyLayer(CoreLayer p0, double[] p1, double p2, boolean p3) { return null; }
  public CoreTask identifyLayerLimited(CoreLayer p0, double[] p1, double p2, boolean p3, int p4) { return null; }
  public CoreTask identifyAtScreenPoint(double[] p0, double p1, boolean p2) { return null; }
  public CoreTask identifyAtScreenPointLimited(double[] p0, double p1, boolean p2, int p3) { return null; }
  public void zoomIn(double[] p0, double p1) {}
  public void zoomOut(double[] p0, double p1) {}
  public void setRotationEnabled(boolean p0) {}
  public void registerDevice(CoreDevice p0) {}
  public void setViewSize(int p0, int p1) {}
  public void setTimeExtent(CoreTimeExtent p0) {}
  public CoreTask setBookmark(CoreBookmark p0) { return null; }
  public void setViewLabelProperties(CoreViewLabelProperties p0) {}
  public void dispose() {}
}
