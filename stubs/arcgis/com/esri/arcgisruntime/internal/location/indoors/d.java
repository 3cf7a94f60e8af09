// Stand-in for the ArcGIS Runtime SDK: the Wi-Fi scan provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.List;
import java.util.Calendar;

public class d {
  public d(android.content.Context context, d.Listener listener) {}
  public void d() {}
  public void e() {}
  public static interface Listener {
    void onScan(Calendar calendar, List<e> list);
  }
}
