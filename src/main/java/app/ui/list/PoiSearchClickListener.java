/*
 * Click handler for a POI search row. It packs a search_results flag and the row's latitude and
 * longitude into a Bundle under string-resource keys. It then passes the Bundle to the adapter's
 * BundleCallback, which is the adapter's context.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISearch;

import app.ui.callback.ClickCallback;

public class PoiSearchClickListener implements ClickCallback {
    public final PoiSearchAdapter adapter;
    public final POISearch poiSearch;
    public PoiSearchClickListener(PoiSearchAdapter adapter, POISearch poiSearch) {
        this.adapter = adapter;
        this.poiSearch = poiSearch;
    }
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(adapter.context.getString(R.string.flag), adapter.context.getString(R.string.search_results));
        bundle.putDouble(adapter.context.getString(R.string.poi_latitude), poiSearch.getLat());
        bundle.putDouble(adapter.context.getString(R.string.poi_longitude), poiSearch.getLon());
        // The coordinates come from the POISearch captured at bind time, not from a position
        // looked up at click time.
        adapter.navigationHandler.onResult(bundle);
    }
}
