package app.dashboard.listeners;

import com.branetix.user.view.activity.DashboardActivity;

/**
 * The activity argument is accepted but not kept, and the class body is empty.
 */
public class DashboardFailureListener implements i.f.a.b.i.a.c {

    public DashboardFailureListener(DashboardActivity activity) {

    }

}
