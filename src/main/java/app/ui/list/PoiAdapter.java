/*
 * Shows a list of points of interest as data-bound rows and forwards a row tap to a
 * BundleCallback. Each view holder inflates its row once, and each bind hands the row its POI plus
 * a fresh PoiClickListener that builds the result bundle from the adapter's context and listener.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.POI;

import app.ui.binding.AbstractPoiMarkerBinding;
import app.ui.callback.BundleCallback;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<POI> pois;

    public BundleCallback listener;

    public PoiAdapter(Context context, List<POI> pois, BundleCallback listener) {
        this.context = context;
        // The list is cast, not copied, so it must be an ArrayList or this throws
        // ClassCastException, and the adapter shares the caller's list.
        this.pois = (ArrayList<POI>) pois;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder holder1 = (PoiViewHolder) holder;
        POI poi = pois.get(position);
        holder1.binding.setPoi(poi);
        // A new listener on each bind keeps a recycled holder tied to the POI now at its position.
        holder1.binding.setClickHandler(new PoiClickListener(this, holder1, poi));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractPoiMarkerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listrow_poi, parent, false);
        return new PoiViewHolder(binding);
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder {

        public AbstractPoiMarkerBinding binding;

        public PoiViewHolder(AbstractPoiMarkerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
