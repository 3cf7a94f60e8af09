/*
 * Feeds positions from the fused provider to one listener. A start first checks for a location
 * permission and cancels any earlier subscription. It then delivers the last known position, if
 * there is one, and subscribes to high-accuracy updates on the main looper. Only one callback is
 * held at a time, so a stop ends whatever the last start registered and does nothing when nothing
 * is registered.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Positions from Google Play services' fused location provider.
 */
public class GoogleLocationServiceImpl implements Locations {

    // Interval between position updates, in milliseconds
    private static final long UPDATE_INTERVAL = 10000;

    private final Activity activity;
    private final FusedLocationProviderClient fusedLocationClient;
    /**
     * Non-null only while updates are requested; stopLocationUpdates uses it to unsubscribe and
     * then clears it.
     */
    private LocationCallback locationCallback;

    public GoogleLocationServiceImpl(Activity activity) {
        this.activity = activity;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates(LocationChangeListener listener) {
        // Either the fine or the coarse permission is enough; with neither, the method returns
        // without delivering anything.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Cancels an earlier subscription, so a second start does not leave two callbacks feeding
        // listeners.
        stopLocationUpdates();
        // The last known position comes first, so a position is there before the first update.
        fusedLocationClient.getLastLocation().addOnSuccessListener(activity, location -> {
            if (location != null) listener.onLocationChanged(location);
        });
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) listener.onLocationChanged(location);
            }
        };
        // Asks for an update every UPDATE_INTERVAL (10 s) at high accuracy. Because delivery uses
        // the main looper, the listener runs on the UI thread.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void stopLocationUpdates() {
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }
}
