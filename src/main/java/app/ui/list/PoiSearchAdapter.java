/*
 * RecyclerView adapter for POI search results around a fixed current location. On each bind it
 * writes the shared POI name onto the result and falls back to the adapter's image when the result
 * has none. It shows the straight-line distance in kilometres from the stored latitude and
 * longitude. It also attaches a PoiSearchClickListener that sends the result's coordinates to the
 * context's BundleCallback.
 */
package app.ui.list;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISearch;

import app.ui.binding.PoiSearchItemBinding;
import app.ui.callback.BundleCallback;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This name is applied to every result, replacing whatever name each POISearch carried.
     */
    public String poiName;
    public String imageUrl;
    /**
     * Together with longitude, this is the origin for the distance shown on each row, fixed when
     * the adapter is built.
     */
    public double latitude;
    public double longitude;
    public ArrayList<POISearch> poiSearches;
    public BundleCallback navigationHandler;

    public PoiSearchAdapter(Context context, String poiName, String imageUrl, List<POISearch> poiSearches, double latitude, double longitude) {
        this.context = context;
        this.poiName = poiName;
        this.imageUrl = imageUrl;
        // The caller must pass an ArrayList, otherwise this cast throws ClassCastException.
        this.poiSearches = (ArrayList<POISearch>) poiSearches;
        this.latitude = latitude;
        this.longitude = longitude;
        this.navigationHandler = (BundleCallback) context;
    }

    @Override
    public int getItemCount() {
        return poiSearches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiSearchViewHolder viewHolder = (PoiSearchViewHolder)holder;
        POISearch search = poiSearches.get(position);
        // This writes into the POISearch object held in the list, so the name and image fallback
        // persist beyond this row's display.
        search.setName(poiName);
        if (TextUtils.isEmpty(search.getImageUrl())) {
            search.setImageUrl(imageUrl);
        }
        viewHolder.binding.setPoi(search);
        Location loc1 = new Location("CurrentLocation");
        loc1.setLatitude(latitude);
        loc1.setLongitude(longitude);

        Location loc2 = new Location("POILocation");
        loc2.setLatitude(search.getLat());
        loc2.setLongitude(search.getLon());
        // distanceTo returns metres; for example 1534 m becomes 1.534 km and is shown as "1.53
        // km", with the decimal separator following the device's default locale.
        float distanceInMeters = loc1.distanceTo(loc2);
        float distanceInKilometers = distanceInMeters/1000;
        viewHolder.binding.distanceView.setText(String.format("%.2f", distanceInKilometers).concat(" km"));
        // The listener captures this result, so a recycled holder gets the new item's coordinates.
        viewHolder.binding.setClickHandler(new PoiSearchClickListener(this, search));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PoiSearchItemBinding searchItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.listrow_poi_search, parent, false);
        return new PoiSearchViewHolder(searchItemBinding);
    }

    public static class PoiSearchViewHolder extends RecyclerView.ViewHolder {
        public PoiSearchItemBinding binding;
        public PoiSearchViewHolder(PoiSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
