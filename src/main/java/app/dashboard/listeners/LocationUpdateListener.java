package app.dashboard.listeners;

import android.os.Looper;

import com.branetix.user.view.activity.DashboardActivity;

/**
 * Success callback that passes the activity's locationRequest and locationCallback on, with the
 * Looper of the thread running this callback.
 */
public final class LocationUpdateListener implements i.f.a.b.n.e {

    public final DashboardActivity activity;

    public LocationUpdateListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g(Object obj) {
        final DashboardActivity dashboardActivity = this.activity;
        i.f.a.b.h.k_2 response = (i.f.a.b.h.k_2) obj;
        dashboardActivity.fusedLocationClient.f(dashboardActivity.locationRequest, dashboardActivity.locationCallback, Looper.myLooper());
    }
}
