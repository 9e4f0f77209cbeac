/*
 * Fills the vehicle picker from a server response: it stops the avatar animation and clears the
 * binding's showList flag, then lays out the vehicles in a two-column grid with a VehicleAdapter,
 * or else shows a snackbar.
 */
package app.ui.handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleListResponse;

import app.ui.binding.ListBaseBinding;
import app.ui.list.VehicleAdapter;

public final class VehicleListResponseObserver implements Observer {
    public final VehicleSelectionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        VehicleSelectionFragment vehicleSelectionFragment = this.fragment;
        VehicleListResponse vehicleListResponse = (VehicleListResponse) obj;
        ((ListBaseBinding) vehicleSelectionFragment.binding).avatarInclude.avatarView.setAnimating(false);
        vehicleSelectionFragment.binding.setShowList(Boolean.FALSE);
        VehicleSelectionFragment vehicleSelectionFragment2 = this.fragment;
        if (vehicleListResponse != null) {
            // The grid is built only when success is 1, data is present and the details list has
            // at least one entry; a successful but empty list also shows the info snackbar.
            if (vehicleListResponse.getSuccess().intValue() == 1 && vehicleListResponse.getData() != null && vehicleListResponse.getData().getVehicleDetails().size() > 0) {
                ((ListBaseBinding) vehicleSelectionFragment2.binding).recyclerView.setLayoutManager(new GridLayoutManager(vehicleSelectionFragment2.context, 2));
                ((ListBaseBinding) vehicleSelectionFragment2.binding).recyclerView.setAdapter(new VehicleAdapter(vehicleSelectionFragment2.context, vehicleSelectionFragment2, vehicleListResponse.getData().getVehicleDetails()));
                return;
            }
            vehicleSelectionFragment2.appHelper.showSnackbarText(((ListBaseBinding) vehicleSelectionFragment2.binding).getRoot(), vehicleListResponse.getInfo(), 80);
        } else {
            // A null response shows the server_not_connected resource instead.
            vehicleSelectionFragment2.appHelper.showSnackbarResource(((ListBaseBinding) vehicleSelectionFragment2.binding).getRoot(), R.string.server_not_connected, 80);
        }
    }

    public VehicleListResponseObserver(VehicleSelectionFragment vehicleSelectionFragment) {
        this.fragment = vehicleSelectionFragment;
    }
}
