package app.dashboard.listeners;

import android.content.IntentSender;
import android.view.Gravity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.branetix.user.view.activity.DashboardActivity;

/**
 * Handles failed location-settings checks; status codes other than the two below are ignored.
 */
public final class DashboardLocationFailureListener implements OnFailureListener {

    public final DashboardActivity activity;

    public DashboardLocationFailureListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Every failure is cast to ApiException, so any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();

        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Android delivers the user's choice to the activity's onActivityResult with
                    // request code 1.
                    resolvable.startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
                break;

            // This code has no resolution, so the user is sent to system Settings instead.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the settings so we won't show the dialog.
                activity.permissionHelper.showSnackbarText(activity.binding.getRoot(),
                        "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.",
                        Gravity.NO_GRAVITY);
                break;
        }
    }

}
