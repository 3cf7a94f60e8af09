/*
 * Builds the Locations service for an activity; both branches construct a
 * GoogleLocationServiceImpl bound to the given activity.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control;

import android.app.Activity;

public class LocationFactory {
    public static Locations getLocationService(Activity activity, DistributeType type) {
        if (DistributeType.GOOGLE_SERVICES == type) {
            return new GoogleLocationServiceImpl(activity);
        }
        return new GoogleLocationServiceImpl(activity);
    }
}
