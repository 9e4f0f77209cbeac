/*
 * Shows the vehicle picker from a vehicle-list response. The loading state is cleared for every
 * outcome. A successful, non-empty list is set on the vehicle list and its container slides up
 * into view. A failed or empty result shows the server's info text, and a null response shows a
 * not-connected message.
 */
package app.dashboard.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleDetail;
import com.branetix.user.repository.model.VehicleListResponse;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.ArrayList;

import app.ui.binding.RedeemBaseBinding;
import app.ui.list.VehicleAdapter;

public final class VehicleListObserver implements Observer<VehicleListResponse> {

    public final DashboardActivity activity;

    public VehicleListObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(VehicleListResponse vehicleListResponse) {
        final DashboardActivity dashboardActivity = this.activity;
        VehicleListResponse response = vehicleListResponse;
        ((RedeemBaseBinding) dashboardActivity.binding).progressSection.progressView.setAnimating(false);
        ((RedeemBaseBinding) dashboardActivity.binding).setLoading(false);

        if (response != null) {

            // success == 1 with an empty vehicle list still takes the else branch and shows the
            // info text.
            if (response.getSuccess() == 1 && response.getData() != null && response.getData().getVehicleDetails().size() > 0) {

                // The vehicle details are cast to ArrayList, so the response must hold an
                // ArrayList at runtime. Any other List type throws a ClassCastException here.
                ArrayList<VehicleDetail> vehicleDetailArrayList = (ArrayList<VehicleDetail>) response.getData().getVehicleDetails();
                VehicleAdapter vehicleAdapter = new VehicleAdapter(dashboardActivity, vehicleDetailArrayList);
                ((RedeemBaseBinding) dashboardActivity.binding).vehicleList.setAdapter(vehicleAdapter);


                // The slide-up animation starts before the container is made visible. Both happen
                // in the same call, so the container appears with the animation.
                Animation animation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.slide_up);
                ((RedeemBaseBinding) dashboardActivity.binding).vehicleContainer.startAnimation(animation);

                ((RedeemBaseBinding) dashboardActivity.binding).vehicleContainer.setVisibility(View.VISIBLE);
            } else {
                dashboardActivity.permissionHelper.showSnackbarText(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), response.getInfo(), Gravity.BOTTOM);
            }
        } else {
            dashboardActivity.permissionHelper.showSnackbarResource(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
        }
    }
}
