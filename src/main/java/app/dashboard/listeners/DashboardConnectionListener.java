package app.dashboard.listeners;

import com.branetix.user.view.activity.DashboardActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps a reference to the activity and declares no methods of its own.
 */
public class DashboardConnectionListener implements GoogleMap.CancelableCallback {

    public final DashboardActivity activity;

    public DashboardConnectionListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /** The camera animation ended; nothing further is done. */
    @Override
    public void onFinish() {
    }

    /** The camera animation was interrupted; nothing further is done. */
    @Override
    public void onCancel() {
    }

}
