/*
 * Shows a dialog that loads a vehicle list and then, once a vehicle is chosen, that vehicle's
 * types, each through repository LiveData observed for the view's lifetime. Both loads follow one
 * pattern: check connectivity, then either show the list with an animating avatar and start the
 * request, or record what failed in the view model and show the empty view. The retry button reads
 * that record to rerun the matching request, and onResult passes a chosen vehicle from a Bundle
 * into the details load.
 */
package app.ui.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleListResponse;

import app.ui.binding.ListBaseBinding;
import app.ui.callback.BundleCallback;
import app.ui.callback.ClickCallback;
import app.ui.callback.TripleStringCallback;
import app.location.permission.BaseBindingDialogFragment;
import app.vehicle.viewmodel.SelectionViewModel;

public class VehicleSelectionFragment extends BaseBindingDialogFragment<SelectionViewModel, ListBaseBinding> implements ClickCallback, BundleCallback {

    /**
     * Set only in onAttach, when the host Context implements TripleStringCallback; otherwise it
     * stays null.
     */
    public TripleStringCallback selectionCallback;
    /**
     * Kept so onDestroyView can remove observers from the list request; it is null until the first
     * online list load.
     */
    public LiveData<VehicleListResponse> vehicleListLiveData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_selection;
    }

    @Override
    public Class<SelectionViewModel> getViewModelClass() {
        return SelectionViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        // Runs on every view creation without reading selectionState, so a recreated view always
        // starts with the list load.
        fetchLanguagesIfOnline();
    }

    /**
     * The active network must exist, be available, be connected or connecting, and finally be
     * connected. If the check itself throws, the request is made anyway. The language is read from
     * preferences using the select_your_language string as the key.
     */
    public final void fetchLanguagesIfOnline() {
        int shouldFetchLanguages;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            shouldFetchLanguages = 0;
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isAvailable() &&
                    connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                    shouldFetchLanguages = 1;
                } else {
                    // a failover network does not count as connected
                    connectivityManager.getActiveNetworkInfo().isFailover();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            shouldFetchLanguages = 1;
        }
        // Example: with no active network the flag stays 0, so state 1 is stored and the empty
        // view is shown; retry then calls this method again.
        if (shouldFetchLanguages != 0) {
            binding.setShowEmpty(false);
            binding.setShowList(true);
            binding.avatarInclude.avatarView.setAnimating(true);
            String language = preferences.getString(getString(R.string.select_your_language));
            vehicleListLiveData = viewModel.repository.getVehicleList(language);
            // Observed with the view lifecycle owner, so results stop arriving once the view is
            // destroyed.
            vehicleListLiveData.observe(getViewLifecycleOwner(), new VehicleListResponseObserver(this));
        } else {
            viewModel.selectionState = 1;
            binding.setShowEmpty(true);
        }
    }

    /**
     * Uses the same connectivity test as the list load, then requests vehicle types for vehicleId.
     * When offline, all three arguments are saved with state 2 so that retry can replay this exact
     * call.
     */
    public final void fetchVehicleDetails(String vehicleId, String vehicleType, String vehicleName) {
        int shouldFetchDetails;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            shouldFetchDetails = 0;
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isAvailable() &&
                    connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                    shouldFetchDetails = 1;
                } else {
                    // a failover network does not count as connected
                    connectivityManager.getActiveNetworkInfo().isFailover();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            shouldFetchDetails = 1;
        }
        if (shouldFetchDetails != 0) {
            binding.setShowEmpty(false);
            binding.setShowList(true);
            binding.avatarInclude.avatarView.setAnimating(true);
            viewModel.repository.getStoreVehicleTypes(vehicleId).observe(getViewLifecycleOwner(), new VehicleTypeResponseObserver(this, vehicleId, vehicleType, vehicleName));
        } else {
            viewModel.selectionState = 2;
            viewModel.vehicleId = vehicleId;
            viewModel.vehicleType = vehicleType;
            viewModel.vehicleName = vehicleName;
            binding.setShowEmpty(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TripleStringCallback) {
            selectionCallback = (TripleStringCallback) context;
        }
    }

    /**
     * Only the retry button is handled, and it always hides the empty view first. With
     * selectionState still -1, or state 2 missing any saved value, nothing is reloaded.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            binding.setShowEmpty(false);
            // State 1 reissues the list request (it did so only while no vehicle_id was stored, and
            // the settings screen, this dialog's only host, always has one: retry did nothing).
            if (viewModel.selectionState == 1) {
                fetchLanguagesIfOnline();
            } else if (viewModel.selectionState == 2 &&
                    viewModel.vehicleId != null &&
                    viewModel.vehicleType != null &&
                    viewModel.vehicleName != null) {
                fetchVehicleDetails(viewModel.vehicleId, viewModel.vehicleType, viewModel.vehicleName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vehicleListLiveData != null) {
            vehicleListLiveData.removeObservers(getViewLifecycleOwner());
        }
        if (vehicleListLiveData != null) {
            vehicleListLiveData.removeObservers(getViewLifecycleOwner());
        }
    }

    /**
     * On each start, ORs FLAG_DIM_BEHIND into the dialog window's current flags, keeping the
     * others, and applies the change with setAttributes.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }
        }
    }

    /**
     * The keys are string resources, and the local storeId and storeName become vehicleType and
     * vehicleName. Bundle.getString returns null for a missing key; if that load then runs
     * offline, retry skips it because of its null checks.
     */
    @Override
    public void onResult(Bundle bundle) {
        String vehicleId = bundle.getString(getString(R.string.vehicle_id));
        String storeId = bundle.getString(getString(R.string.vehicle_type));
        String storeName = bundle.getString(getString(R.string.selected_vehicle_name));
        fetchVehicleDetails(vehicleId, storeId, storeName);
    }
}
