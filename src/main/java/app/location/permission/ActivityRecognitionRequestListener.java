package app.location.permission;

import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, for requesting
 * the activity recognition permission.
 */
public class ActivityRecognitionRequestListener implements DialogInterface.OnClickListener {

    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     * @param activity
     */
    public ActivityRecognitionRequestListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive button of the activity recognition rationale. Below API 29 the request it
        // triggers does nothing, and no result callback follows.
        dialog.dismiss();
        activity.requestActivityRecognitionPermission();
    }
}
