package app.location.permission;

import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, opening the
 * app settings.
 */
public class LocationSettingsDismissListener implements DialogInterface.OnClickListener {
    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     *
     * @param activity
     */
    public LocationSettingsDismissListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then the user is sent to the app settings screen through
        // permissionHelper.
        dialog.dismiss();
        activity.permissionHelper.openAppSettings();
    }
}
