/*
 * Runs when a location-settings check succeeds, and registers the activity's location callback
 * with its location request on the fused location client. Updates go to the looper of the thread
 * that runs onSuccess.
 */
package app.dashboard.listeners;

import android.os.Looper;

import com.branetix.user.view.activity.DashboardActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationUpdateListener implements OnSuccessListener {

    public final DashboardActivity activity;

    public LocationUpdateListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        final DashboardActivity dashboardActivity = this.activity;
        LocationSettingsResponse response = (LocationSettingsResponse) obj;
        // fusedLocationClient, locationRequest and locationCallback must already be set on the
        // activity before this callback fires.
        dashboardActivity.fusedLocationClient.requestLocationUpdates(dashboardActivity.locationRequest, dashboardActivity.locationCallback, Looper.myLooper());
    }
}
