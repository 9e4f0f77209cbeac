/*
 * Shows a list of POI search results. onCreate copies the name, image URL, result list and
 * coordinates out of the arguments, and onViewCreated hands them to a PoiSearchAdapter in a
 * vertical list, so the arguments must be set before the fragment is created.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISearch;

import app.ui.binding.AbstractSearchResultsBinding;
import app.location.permission.BaseFragment;
import app.ui.list.PoiSearchAdapter;
import app.vehicle.viewmodel.ResultViewModel;

import java.util.ArrayList;

public class PoiSearchResultFragment extends BaseFragment<ResultViewModel, AbstractSearchResultsBinding> {
    public String imageUrl;
    public double latitude;
    public double longitude;
    public String name;
    /**
     * Starts empty so the adapter gets a list when no arguments were given.
     */
    public ArrayList<POISearch> searchList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_search_result;
    }

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.name = getArguments().getString("NAME");
            this.imageUrl = getArguments().getString("IMAGE_URL");
            // If arguments exist but hold no SEARCH_LIST entry, this sets the field to null,
            // replacing the empty default.
            this.searchList = getArguments().getParcelableArrayList("SEARCH_LIST");
            // Missing coordinates read as 0.0.
            this.latitude = getArguments().getDouble("LATITUDE");
            this.longitude = getArguments().getDouble("LONGITUDE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AbstractSearchResultsBinding) this.binding).searchResultsList.setLayoutManager(new LinearLayoutManager(this.context));
        ((AbstractSearchResultsBinding) this.binding).searchResultsList.setAdapter(new PoiSearchAdapter(this.context, this.name, this.imageUrl, this.searchList, this.latitude, this.longitude));
    }
}
