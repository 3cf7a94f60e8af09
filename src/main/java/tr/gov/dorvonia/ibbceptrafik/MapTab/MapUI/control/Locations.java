package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control;

import android.location.Location;

/**
 * A source of the user's position, chosen by LocationFactory for the services on the device.
 */
public interface Locations {

    /**
     * Receives each new position.
     */
    interface LocationChangeListener {
        void onLocationChanged(Location location);
    }

    /**
     * Starts delivering positions; needs the location permission, else nothing is delivered.
     */
    void startLocationUpdates(LocationChangeListener listener);

    void stopLocationUpdates();
}
