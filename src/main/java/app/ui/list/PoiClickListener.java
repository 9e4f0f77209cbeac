/*
 * Handles a tap on a POI row: marks the row selected, then sends the POI's fields to the adapter's
 * listener in one Bundle.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.repository.model.POI;

import app.ui.callback.ClickCallback;

public class PoiClickListener implements ClickCallback {

    public final PoiAdapter adapter;
    public final PoiAdapter.PoiViewHolder holder;
    public final POI poi;

    public PoiClickListener(PoiAdapter adapter, PoiAdapter.PoiViewHolder holder, POI poi) {
        this.adapter = adapter;
        this.holder = holder;
        this.poi = poi;
    }

    @Override
    public void onClick(View view) {
        holder.binding.setSelected(true);
        Bundle bundle = new Bundle();
        // Bundle keys are string resources; the flag entry holds the places_of_interest string as
        // its value for every POI.
        bundle.putString(adapter.context.getString(R.string.flag),
                adapter.context.getString(R.string.places_of_interest));
        bundle.putString(adapter.context.getString(R.string.image_url), poi.getImageUrl());
        bundle.putString(adapter.context.getString(R.string.poi_id), poi.getId());
        bundle.putString(adapter.context.getString(R.string.poi_name), poi.getName());
        bundle.putString(adapter.context.getString(R.string.redemption_rate), poi.getRedemptionRate());
        bundle.putString(adapter.context.getString(R.string.poi_key), poi.getKey());
        bundle.putString(adapter.context.getString(R.string.poi_value), poi.getValue());
        // Delivery happens at once on the click's thread; adapter.listener must be non-null or
        // this throws.
        adapter.listener.onResult(bundle);
    }
}
