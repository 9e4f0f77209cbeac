/*
 * Handles the response to saving a vehicle choice. It keeps the chosen vehicle id and type from
 * the moment the observer was made. On success it saves both to preferences and slides the vehicle
 * container down, with the activity as the animation listener. Whenever a response arrives, its
 * info text is shown; a null response shows a not-connected message.
 */
package app.dashboard.listeners;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.StoreVechicleTypeResponse;
import com.branetix.user.view.activity.DashboardActivity;

import app.ui.binding.RedeemBaseBinding;

public final class VehicleTypeStoreObserver implements Observer<StoreVechicleTypeResponse> {

    public final DashboardActivity activity;
    public final String vehicleId;
    public final String vehicleType;

    public VehicleTypeStoreObserver(DashboardActivity activity, String vehicleId, String vehicleType) {
        this.activity = activity;
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
    }

    @Override
    public final void onChanged(StoreVechicleTypeResponse storeVechicleTypeResponse) {
        final DashboardActivity dashboardActivity = this.activity;
        // The id and type are fixed when the observer is made, so a later selection does not
        // change what this response saves.
        final String selectedVehicleId = this.vehicleId;
        final String selectedVehicleType = this.vehicleType;
        StoreVechicleTypeResponse response = storeVechicleTypeResponse;
        ((RedeemBaseBinding) dashboardActivity.binding).progressSection.progressView.setAnimating(false);
        ((RedeemBaseBinding) dashboardActivity.binding).setLoading(false);

        if (response != null) {

            if (response.getSuccess() == 1) {

                dashboardActivity.preferences.putString(dashboardActivity.getString(R.string.vehicle_id), selectedVehicleId);
                dashboardActivity.preferences.putString(dashboardActivity.getString(R.string.vehicle_type), selectedVehicleType);
                Animation animation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.slide_down);
                // The activity receives the animation's callbacks, including its end.
                animation.setAnimationListener(dashboardActivity);
                ((RedeemBaseBinding) dashboardActivity.binding).vehicleContainer.startAnimation(animation);

            }
            // Unlike the vehicle-list observer, the info text is shown for success as well as
            // failure.
            dashboardActivity.permissionHelper.showSnackbarText(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), response.getInfo(), Gravity.BOTTOM);

        } else {
            dashboardActivity.permissionHelper.showSnackbarResource(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
        }
    }
}
