// Stand-in for the ArcGIS Runtime SDK: the core simulated location data source, holding its locations (given, or one per polyline vertex), current index and iteration rate.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

  private final CoreVector mLocations = new CoreVector(CoreElementType.NONE);
  private int mCurrentLocationIndex;
  private double mIterationRate = 1.0;

  public int r() {
    return mCurrentLocationIndex;
  }

  public double s() {
    return mIterationRate;
  }

  public CoreVector t() {
    return mLocations;
  }

  public void a(int currentLocationIndex) {
    mCurrentLocationIndex = currentLocationIndex;
  }

  public void b(double iterationRate) {
    mIterationRate = iterationRate;
  }

  public void a(CoreArray locations) {
    mLocations.removeAll();
    for (long index = 0; index < locations.getSize(); index++) {
      mLocations.add(locations.getElement(index));
    }
    mCurrentLocationIndex = 0;
  }

  public void a(CoreGeometry polyline) {
    a(polyline, null);
  }

  /** One location per vertex of the polyline. */
  public void a(CoreGeometry polyline, CoreSimulationParameters parameters) {
    mLocations.removeAll();
    for (Point vertex : ((Multipart) polyline.getGeometry()).getPoints()) {
      mLocations.add(CoreElement.fromObject(new CoreLocation()));
    }
    mCurrentLocationIndex = 0;
  }
}
