/*
 * Lists vehicle types as data-bound rows and reports the chosen vehicle to a BundleCallback. Each
 * view holder inflates its row once; each bind sets the row's VehicleDetail and a new
 * VehicleClickListener, which reads the adapter's context and listener when a row is tapped.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleDetail;

import app.ui.binding.VehicleBinding;
import app.ui.callback.BundleCallback;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<VehicleDetail> vehicles;

    public BundleCallback listener;

    public VehicleAdapter(Context context, List<VehicleDetail> vehicles) {
        this.context = context;
        this.vehicles = (ArrayList<VehicleDetail>) vehicles;
        // This constructor uses the context itself as the callback, so the context must implement
        // BundleCallback or construction throws ClassCastException.
        this.listener = (BundleCallback) context;
    }

    public VehicleAdapter(Context context, BundleCallback bundleCallback, List<VehicleDetail> vehicles) {
        this.context = context;
        // As in the other constructor, the list is cast rather than copied, so it must be an
        // ArrayList and stays shared with the caller.
        this.vehicles = (ArrayList<VehicleDetail>) vehicles;
        this.listener = bundleCallback;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder holder1 = (VehicleViewHolder) holder;
        VehicleDetail vehicle = vehicles.get(position);
        holder1.binding.setVehicle(vehicle);
        // A fresh listener on each bind keeps recycled holders pointing at their current vehicle.
        holder1.binding.setClickHandler(new VehicleClickListener(this, holder1, vehicle));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listrow_vehicle_type, parent, false);
        return new VehicleViewHolder(binding);
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        public VehicleBinding binding;

        public VehicleViewHolder(VehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
