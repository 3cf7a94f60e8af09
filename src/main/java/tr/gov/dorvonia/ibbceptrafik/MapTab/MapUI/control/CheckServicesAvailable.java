package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Chooses the DistributeType that LocationFactory.getLocationService takes.
 */
public class CheckServicesAvailable {
    /**
     * Check what type of service available on device.
     * @param context context used to query the services
     * @return The available service
     */
    public static DistributeType getAvailableService(Context context) {
        // Only ConnectionResult.SUCCESS counts as available; any other code reaches the final
        // return.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS) {
            return DistributeType.GOOGLE_SERVICES;
        }
        return DistributeType.GOOGLE_SERVICES;
    }
}
