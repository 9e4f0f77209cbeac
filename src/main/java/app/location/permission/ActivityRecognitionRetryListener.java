package app.location.permission;

import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, for requesting
 * the activity recognition permission.
 */
public class ActivityRecognitionRetryListener implements DialogInterface.OnClickListener {

    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     *
     * @param activity
     */
    public ActivityRecognitionRetryListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same action as the request listener. Below API 29 nothing is requested, so no result
        // callback arrives.
        dialog.dismiss();
        activity.requestActivityRecognitionPermission();
    }
}
