package app.location.permission;

import android.content.DialogInterface;

/**
 * Custom implementation of {@link DialogInterface.OnClickListener}, for declining
 * the activity recognition permission request.
 */
public class ActivityRecognitionDenyListener implements DialogInterface.OnClickListener {

    /**
     * activity
     */
    public final BaseLocationActivity activity;

    /**
     * Constructor
     * @param activity
     */
    public ActivityRecognitionDenyListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Not now" is reported the same way as a refusal in the system prompt, through
        // onActivityRecognitionDenied.
        dialog.dismiss();
        activity.onActivityRecognitionDenied();
    }
}
