/*
 * Closes the dialog and sends the user to the app settings screen through the activity's
 * permission helper.
 */
package app.location.permission;

import android.content.DialogInterface;

public class LocationRationaleDismissListener implements DialogInterface.OnClickListener {

    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     *
     * @param activity
     */
    public LocationRationaleDismissListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // permissionHelper is set in the activity's onCreate, so this relies on that having run.
        activity.permissionHelper.openAppSettings();
    }
}
