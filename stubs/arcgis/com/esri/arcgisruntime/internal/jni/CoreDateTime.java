// Stand-in for the ArcGIS Runtime SDK: a core date and time; the readings stamped with it are not kept, so it holds nothing.
package com.esri.arcgisruntime.internal.jni;

public class CoreDateTime {

  private CoreDateTime() {
  }

  public static CoreDateTime b(long epochMillis) {
    return new CoreDateTime();
  }

  public void a() {
  }
}
