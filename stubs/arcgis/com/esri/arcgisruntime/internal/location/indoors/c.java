// Stand-in for the ArcGIS Runtime SDK: the iBeacon radio provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.*;

public class c {
  public c(android.content.Context p0, c.Listener p1) {}
  public void b() {}
  public void c() {}
  public static interface Listener {
    void onReading(Calendar p0, String p1, int p2);
  }
}
