/*
 * Handles a location fix for the dashboard. It stores the fix, stops further updates, centres the
 * map, and on the first pass saves a starting point and sets up activity recognition. It then
 * requests nearby POIs and anomalies, whose results go to PoiSearchObserver and
 * SearchAnomalyObserver, using the radii that RedeemDetailsObserver writes. Nearby transport is
 * fetched unless isLoadingMore is true, a flag RedeemDetailsObserver also sets.
 */
package app.dashboard.listeners;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

public class DashboardLocationCallback extends LocationCallback {

    public final DashboardActivity activity;

    public DashboardLocationCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        activity.lastLocation = locationResult.getLastLocation();
        // Removing this callback on its first result means each request for updates yields a
        // single fix.
        activity.fusedLocationClient.removeLocationUpdates(DashboardLocationCallback.this);
        DashboardActivity.moveCameraToPoint(activity, locationResult.getLastLocation().getLatitude(),
                locationResult.getLastLocation().getLongitude(), 19);

        // This block runs only while pendingLocationUpdate is false; the flag is set true further
        // down, so later results skip it.
        if (!activity.pendingLocationUpdate) {
            // The coordinates are written only when none are stored, so the first saved point is
            // kept.
            if (TextUtils.isEmpty(activity.preferences.getString(activity.getString(R.string.lastcheck_latitude)))) {
                activity.preferences.putString(activity.getString(R.string.lastcheck_latitude),
                        String.valueOf(locationResult.getLastLocation().getLatitude()));
                activity.preferences.putString(activity.getString(R.string.lastcheck_longitude),
                        String.valueOf(locationResult.getLastLocation().getLongitude()));
            }

            // From Android 10, activity recognition is a runtime permission, so it is checked
            // first; older versions register transitions directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.checkActivityRecognitionPermission();
            } else {
                activity.permissionHelper.registerActivityTransitions();
            }
        }

        // Look up points of interest and anomalies around the new location when online.
        double latitude = locationResult.getLastLocation().getLatitude();
        double longitude = locationResult.getLastLocation().getLongitude();
        // Each lookup checks connectivity on its own, and the results are observed with the
        // activity as the lifecycle owner.
        if (activity.networkChecker.isNetworkAvailable(activity)) {
            activity.viewModel.repository.getNearbyPois(latitude, longitude, "", "",
                    activity.poiRadius).observe(activity, new PoiSearchObserver(activity));
        }
        if (activity.networkChecker.isNetworkAvailable(activity)) {
            activity.viewModel.repository.getSearchAnomalies(latitude, longitude,
                    activity.anomalyRadius).observe(activity, new SearchAnomalyObserver(activity));
        }

        activity.pendingLocationUpdate = true;

        if (!activity.isLoadingMore) {
            activity.fetchNearbyTransport(activity.lastLocation.getLatitude(),
                    activity.lastLocation.getLongitude());
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

}
