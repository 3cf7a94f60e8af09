// Stand-in for the ArcGIS Runtime SDK: the Wi-Fi scan provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.*;

public class d {
  public d(android.content.Context p0, d.Listener p1) {}
  public void d() {}
  public void e() {}
  public static interface Listener {
    void onScan(Calendar p0, List<e> p1);
  }
}
