/*
 * Handles the server's answer after a vehicle is chosen. The constructor keeps the chosen id, type
 * and name. On success these are saved to preferences and passed to the fragment's
 * selectionCallback, and then the fragment is dismissed.
 */
package app.ui.handler;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.StoreVechicleTypeResponse;

import app.ui.binding.ListBaseBinding;

public final class VehicleTypeResponseObserver implements Observer {
    public final VehicleSelectionFragment fragment;
    /**
     * These are the values saved and reported on success, not anything read from the response.
     */
    public final String vehicleId;
    public final String vehicleType;
    public final String vehicleName;

    @Override
    public final void onChanged(Object obj) {
        VehicleSelectionFragment vehicleSelectionFragment = this.fragment;
        String str = this.vehicleId;
        String str2 = this.vehicleType;
        String str3 = this.vehicleName;
        StoreVechicleTypeResponse storeVechicleTypeResponse = (StoreVechicleTypeResponse) obj;
        ((ListBaseBinding) vehicleSelectionFragment.binding).avatarInclude.avatarView.setAnimating(false);
        vehicleSelectionFragment.binding.setShowList(Boolean.FALSE);
        if (storeVechicleTypeResponse != null) {
            if (storeVechicleTypeResponse.getSuccess().intValue() == 1) {
                // Each value goes under its own string-resource key: vehicle_id, vehicle_type and
                // selected_vehicle_name.
                vehicleSelectionFragment.preferences.saveString(vehicleSelectionFragment.getString(R.string.vehicle_id), str);
                vehicleSelectionFragment.preferences.saveString(vehicleSelectionFragment.getString(R.string.vehicle_type), str2);
                vehicleSelectionFragment.preferences.saveString(vehicleSelectionFragment.getString(R.string.selected_vehicle_name), str3);
                vehicleSelectionFragment.selectionCallback.onResult(str, str2, str3);
                vehicleSelectionFragment.dismiss();
            }
            // This runs for every non-null response, after the success steps when success is 1, so
            // the server's info text is shown in both cases.
            vehicleSelectionFragment.appHelper.showSnackbarText(((ListBaseBinding) vehicleSelectionFragment.binding).getRoot(), storeVechicleTypeResponse.getInfo(), 80);
        } else {
            // A null response shows the server_not_connected resource.
            vehicleSelectionFragment.appHelper.showSnackbarResource(((ListBaseBinding) vehicleSelectionFragment.binding).getRoot(), R.string.server_not_connected, 80);
        }
    }

    public VehicleTypeResponseObserver(VehicleSelectionFragment vehicleSelectionFragment, String str, String str2, String str3) {
        this.fragment = vehicleSelectionFragment;
        this.vehicleId = str;
        this.vehicleType = str2;
        this.vehicleName = str3;
    }
}
