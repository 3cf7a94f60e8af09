// Stand-in for Google Play services' side of the fused location provider (run host glue, no test):
// play-services-location stays the real package; this shadow of LocationServices hands out a client
// that answers from the device's own LocationManager, its last fix and its new fixes.
package apprun;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class PlayServicesLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
        return new Client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new Client(context);
    }

    static class Client extends FusedLocationProviderClient {
        private final LocationManager manager;
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        Client(Context context) {
            super(context);
            manager = context.getSystemService(LocationManager.class);
        }

        @Override
        public Task<Location> getLastLocation() {
            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // Each fix is handed to the callback alone, as a one-element LocationResult, and is
            // never batched with others.
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            listeners.put(callback, listener);
            // Only the GPS provider is used, with no minimum distance; of the request, only its
            // interval is read, whereas the real client also weighs its priority and uses other
            // providers.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, looper);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }
    }
}
