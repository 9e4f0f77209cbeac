/*
 * Closes the dialog and starts the activity's location request, whose result arrives under
 * LOCATION_PERMISSION_REQUEST_CODE.
 */
package app.location.permission;

import android.content.DialogInterface;

public class LocationPermissionRequestListener implements DialogInterface.OnClickListener {
    /**
     * Activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     *
     * @param activity
     */
    public LocationPermissionRequestListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // On API 29 exactly, background location is asked alongside fine and coarse.
        activity.requestLocationPermissions();
    }
}
