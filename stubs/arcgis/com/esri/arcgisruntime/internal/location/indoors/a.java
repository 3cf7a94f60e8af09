// Stand-in for the ArcGIS Runtime SDK: the GPS provider of indoor positioning under its obfuscated name; a() asks the LocationManager for GPS fixes (nothing without the permission), b() stops.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;

public class a {

  public interface Event {
    LocationDataSource.Location getLocation();
  }

  public interface Listener {
    void onChanged(Event event);
  }

  private final LocationManager mLocationManager;
  private final LocationListener mLocationListener;

  public a(Context context, Listener listener) {
    mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    mLocationListener = fix -> {
      LocationDataSource.Location location = new LocationDataSource.Location(
          new Point(fix.getLongitude(), fix.getLatitude(), SpatialReferences.getWgs84()));
      listener.onChanged(() -> location);
    };
  }

  public void a() {
    try {
      mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, mLocationListener,
          Looper.getMainLooper());
    } catch (SecurityException | IllegalArgumentException e) {
      Log.w("ArcGIS", "No GPS fixes: " + e.getMessage());
    }
  }

  public void b() {
    mLocationManager.removeUpdates(mLocationListener);
  }
}
