/*
 * RecyclerView adapter for monthly earnings cards. Each card is inflated from view_month_earnings
 * and sized to 80% of the parent's width. It is then bound to its MonthlyEarnings entry and given
 * a click listener that opens the battery-optimisation dialog.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.MonthlyEarnings;

import app.ui.binding.EarningsBaseBinding;
import app.ui.callback.BundleCallback;

import java.util.ArrayList;
import java.util.List;

public class MonthlyEarningsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<MonthlyEarnings> monthlyEarnings;
    public BundleCallback navigationHandler;

    public MonthlyEarningsAdapter(Context context, List<MonthlyEarnings> monthlyEarnings) {
        this.context = context;
        // The caller must pass an ArrayList; any other List type throws ClassCastException here.
        this.monthlyEarnings = (ArrayList<MonthlyEarnings>) monthlyEarnings;
        // The context must implement BundleCallback, or construction fails with
        // ClassCastException.
        this.navigationHandler = (BundleCallback) context;
    }

    @Override
    public int getItemCount() {
        return monthlyEarnings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthlyEarningsViewHolder viewHolder = (MonthlyEarningsViewHolder) holder;
        viewHolder.binding.setEarnings(monthlyEarnings.get(position));
        // A new listener is created on each bind; it reaches the context through this adapter.
        viewHolder.binding.setClickListener(new BatteryOptimizationClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EarningsBaseBinding baseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_month_earnings,
                parent,
                false
        );

        ViewGroup.LayoutParams params = baseBinding.getRoot().getLayoutParams();
        int width = parent.getWidth();
        // Worked example: a parent 1080 px wide gives cards 864 px wide; the width is taken from
        // the parent at the moment the holder is created.
        params.width = (int)(width*0.8);
        baseBinding.getRoot().setLayoutParams(params);
        return new MonthlyEarningsViewHolder(baseBinding);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class MonthlyEarningsViewHolder extends RecyclerView.ViewHolder {
        public EarningsBaseBinding binding;
        public MonthlyEarningsViewHolder(EarningsBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
