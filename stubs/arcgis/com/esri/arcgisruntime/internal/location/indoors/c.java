// Stand-in for the ArcGIS Runtime SDK: the iBeacon radio provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.Calendar;

public class c {
  public c(android.content.Context context, c.Listener listener) {}
  public void b() {}
  public void c() {}
  public static interface Listener {
    void onReading(Calendar calendar, String text, int value);
  }
}
