package app.ui.handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleListResponse;

import app.ui.binding.ListBaseBinding;
import app.ui.list.VehicleAdapter;

/**
 * Shows the vehicle list in a two-column grid. Loading is cleared first.
 */
public final class VehicleListResponseObserver implements h.q.r_2 {
    public final VehicleSelectionFragment fragment;

    @Override
    public final void a(Object obj) {
        VehicleSelectionFragment vehicleSelectionFragment = this.fragment;
        VehicleListResponse vehicleListResponse = (VehicleListResponse) obj;
        ((ListBaseBinding) vehicleSelectionFragment.binding).progressLayout.progressView.setAnimating(false);
        vehicleSelectionFragment.binding.setLoading(Boolean.FALSE);
        VehicleSelectionFragment vehicleSelectionFragment2 = this.fragment;
        if (vehicleListResponse != null) {
            // Requires success 1, non-null data and at least one vehicle. A successful but empty
            // list falls through to the info snackbar. getVehicleDetails() must be non-null.
            if (vehicleListResponse.getSuccess().intValue() == 1 && vehicleListResponse.getData() != null && vehicleListResponse.getData().getVehicleDetails().size() > 0) {
                new LinearLayoutManager(vehicleSelectionFragment2.context).D1(0);
                ((ListBaseBinding) vehicleSelectionFragment2.binding).recyclerView.setLayoutManager(new GridLayoutManager(vehicleSelectionFragment2.context, 2));
                ((ListBaseBinding) vehicleSelectionFragment2.binding).recyclerView.setAdapter(new VehicleAdapter(vehicleSelectionFragment2.context, vehicleSelectionFragment2, vehicleListResponse.getData().getVehicleDetails()));
                return;
            }
            vehicleSelectionFragment2.storage.showSnackbarText(((ListBaseBinding) vehicleSelectionFragment2.binding).root, vehicleListResponse.getInfo(), 80);
        } else {
            // A null response shows server_not_connected.
            vehicleSelectionFragment2.storage.showSnackbarResource(((ListBaseBinding) vehicleSelectionFragment2.binding).root, R.string.server_not_connected, 80);
        }
    }

    public VehicleListResponseObserver(VehicleSelectionFragment vehicleSelectionFragment) {
        this.fragment = vehicleSelectionFragment;
    }
}
