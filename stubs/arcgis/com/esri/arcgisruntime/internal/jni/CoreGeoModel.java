// Stand-in for the ArcGIS Runtime SDK: the core map model, holding the basemap, viewpoint, item, settings and collections its wrapper sets and reads.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoModel {

  private final CoreVector mOperationalLayers = new CoreVector(CoreElementType.NONE);
  private final CoreVector mTables = new CoreVector(CoreElementType.NONE);
  private final CoreVector mBookmarks = new CoreVector(CoreElementType.NONE);
  private BasemapChangedCallback mBasemapChangedCallback;
  private CoreBasemap mBasemap;
  private CoreGeoModelFloorDefinition mFloorDefinition;
  private CoreViewpoint mInitialViewpoint;
  private CoreItem mItem;
  private CoreLoadSettings mLoadSettings;

  public CoreVector t() {
    return mOperationalLayers;
  }

  public CoreVector v() {
    return mTables;
  }

  public CoreVector k() {
    return mBookmarks;
  }

  public void a(BasemapChangedCallback callback) {
    mBasemapChangedCallback = callback;
  }

  public CoreBasemap j() {
    return mBasemap;
  }

  public CoreGeoModelFloorDefinition l() {
    return mFloorDefinition;
  }

  // no floor manager, geotriggers, spatial reference, transportation networks or version
  public CoreFloorManager m() {
    return null;
  }

  public CoreGeotriggersInfo n() {
    return null;
  }

  public CoreViewpoint p() {
    return mInitialViewpoint;
  }

  public CoreItem q() {
    return mItem;
  }

  public CoreLoadSettings r() {
    return mLoadSettings;
  }

  public CoreSpatialReference u() {
    return null;
  }

  public CoreArray w() {
    return null;
  }

  public String x() {
    return null;
  }

  public void a(CoreViewpoint viewpoint) {
    mInitialViewpoint = viewpoint;
  }

  /** Sets the basemap and tells the callback of the change. */
  public void a(CoreBasemap basemap) {
    mBasemap = basemap;
    if (mBasemapChangedCallback != null) {
      mBasemapChangedCallback.onBasemapChanged(basemap);
    }
  }

  public void a(CoreGeoModelFloorDefinition floorDefinition) {
    mFloorDefinition = floorDefinition;
  }

  public void a(CoreItem item) {
    mItem = item;
  }

  public void a(CoreLoadSettings loadSettings) {
    mLoadSettings = loadSettings;
  }
}
