package app.location.permission;

import android.Manifest;
import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, opening the
 * app settings above API 29 and requesting the background location permission
 * otherwise.
 */
public class BackgroundLocationSettingsListener implements DialogInterface.OnClickListener {

    /**
     * Activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     * @param activity
     */
    public BackgroundLocationSettingsListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // From API 30, background location cannot be granted from the runtime prompt, so the user
        // is sent to app settings. Up to API 29 it is requested directly under code 2.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            activity.permissionHelper.openAppSettings();
        } else {
            activity.requestPermissions(new String[] {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }, BaseLocationActivity.BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE);
        }
    }
}
