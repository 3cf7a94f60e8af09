// Stand-in for the ArcGIS Runtime SDK: the GPS location provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import com.esri.arcgisruntime.location.LocationDataSource;

public class a {
  public a(android.content.Context context, a.Listener listener) {}
  public void a() {}
  public void b() {}
  public static interface Event {
    LocationDataSource.Location getLocation();
  }
  public static interface Listener {
    void onChanged(a.Event event);
  }
}
