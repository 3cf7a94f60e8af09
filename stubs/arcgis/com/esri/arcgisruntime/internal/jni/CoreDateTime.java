// Stand-in for the ArcGIS Runtime SDK: a core date and time, holding its epoch milliseconds.
package com.esri.arcgisruntime.internal.jni;

public class CoreDateTime {

  private final long mMillis;

  private CoreDateTime(long millis) {
    mMillis = millis;
  }

  public static CoreDateTime b(long epochMillis) {
    return new CoreDateTime(epochMillis);
  }

  public void a() {
  }
}
