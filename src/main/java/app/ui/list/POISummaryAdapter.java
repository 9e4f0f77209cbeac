/*
 * RecyclerView adapter for POI summary cards. Each card is inflated from view_poi_summary, made
 * 80% as wide as the parent and bound to its POISummary entry; no click handling is attached here.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISummary;

import app.ui.binding.PoiSummaryBaseBinding;
import app.ui.callback.BundleCallback;

import java.util.ArrayList;
import java.util.List;

public class POISummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<POISummary> poiSummaries;
    public BundleCallback navigationHandler;

    public POISummaryAdapter(Context context, List<POISummary> poiSummaries) {
        this.context = context;
        // The caller must pass an ArrayList, otherwise this cast throws ClassCastException.
        this.poiSummaries = (ArrayList<POISummary>) poiSummaries;
        // Construction fails unless the context implements BundleCallback.
        this.navigationHandler = (BundleCallback) context;
    }

    @Override
    public int getItemCount() {
        return poiSummaries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        POISummaryViewHolder viewHolder = (POISummaryViewHolder) holder;
        // Binding only sets the model; the layout's own bindings decide what is shown.
        viewHolder.binding.setPoiSummary(poiSummaries.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PoiSummaryBaseBinding baseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_poi_summary,
                parent,
                false
        );
        ViewGroup.LayoutParams params = baseBinding.getRoot().getLayoutParams();
        int width = parent.getWidth();
        // The int cast truncates: a 1000 px parent gives 800 px, and a 1001 px parent also gives
        // 800 px, because the .8 of 800.8 is dropped.
        params.width = (int)(width*0.8);
        baseBinding.getRoot().setLayoutParams(params);
        return new POISummaryViewHolder(baseBinding);
    }

    public class POISummaryViewHolder extends RecyclerView.ViewHolder {
        public PoiSummaryBaseBinding binding;
        public POISummaryViewHolder(PoiSummaryBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
