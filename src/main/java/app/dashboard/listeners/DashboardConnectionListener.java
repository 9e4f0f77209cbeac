package app.dashboard.listeners;

import com.branetix.user.view.activity.DashboardActivity;

/**
 * Keeps a reference to the activity and declares no methods of its own.
 */
public class DashboardConnectionListener implements i.f.a.b.i.a.a_2 {

    public final DashboardActivity activity;

    public DashboardConnectionListener(DashboardActivity activity) {
        this.activity = activity;
    }

}
