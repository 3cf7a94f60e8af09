/*
 * Checks whether fine location, coarse location, notification posting and background location are
 * all granted for an activity, and if any is missing starts a runtime permission request through
 * ActivityCompat instead.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionsControl {
    companion object{
        /**
         * Request code passed to requestPermissions; the activity's result callback must compare
         * against this value, 1, to recognise the response to this request.
         */
        val LOCATION_PERMISSION_KEY = 1
        val TAG = "PermissionsClass"

        fun getLocationPermission(activity : Activity):Boolean{
            var permissionGranted = false
            // All four checks must pass for a true result; a single missing grant, for example
            // background location alone, sends control to the request branch.
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)==PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED)
            {
                permissionGranted = true
            }else{
                // Asks for the foreground permissions first, and for background location on its own
                // once foreground location is allowed, and returns false right away. The outcome arrives
                // later in the activity's permission-result callback under
                // LOCATION_PERMISSION_KEY.
                ActivityCompat.requestPermissions(activity,
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED)
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.POST_NOTIFICATIONS), LOCATION_PERMISSION_KEY)
            }
            // True only when everything was already granted; false means a request was just
            // started, not that the user refused.
            return  permissionGranted
        }

    }
}
