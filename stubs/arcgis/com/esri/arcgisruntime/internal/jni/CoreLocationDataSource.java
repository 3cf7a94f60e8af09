// Stand-in for the ArcGIS Runtime SDK: the base of the core location data sources, told when its data source starts and stops.
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationDataSource {

  public void start() {
  }

  public void stop() {
  }
}
