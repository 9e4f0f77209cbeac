package app.location.permission;

import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, for responding
 * to background location permission update.
 */
public class ActivityCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     * @param activity
     */
    public ActivityCancelClickListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choosing "not now" on the background location prompt counts as a denial, reported
        // through onBackgroundLocationDenied.
        dialog.dismiss();
        activity.onBackgroundLocationDenied();
    }
}
