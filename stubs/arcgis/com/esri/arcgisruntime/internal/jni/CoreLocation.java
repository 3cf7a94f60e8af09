// Stand-in for the ArcGIS Runtime SDK: the core location, holding its position.
package com.esri.arcgisruntime.internal.jni;

public class CoreLocation {

  private final Object mPosition;

  public CoreLocation(Object position) {
    mPosition = position;
  }

  public Object getPosition() {
    return mPosition;
  }
}
