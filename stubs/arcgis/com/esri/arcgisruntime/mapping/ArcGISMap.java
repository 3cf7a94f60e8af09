// Stand-in for the ArcGIS Runtime SDK: a 2D map (a GeoModel with a basemap, operational layers and a minimum scale).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreGeoModel;

public class ArcGISMap extends GeoModel {

  private double mMinScale;

  public ArcGISMap(Basemap basemap) {
    super(new CoreGeoModel());
    setBasemap(basemap);
  }

  public double getMinScale() {
    return mMinScale;
  }

  public void setMinScale(double minScale) {
    mMinScale = minScale;
  }

  @Override
  protected void initializeChildRequestableWrappers() {
  }

  @Override
  protected void initializeChildRequestableWrapperCollections() {
  }

  @Override
  protected void invokeBasemapChangedListener(Basemap basemap) {
  }
}
