/*
 * Hosts the point-of-interest screens in a navigation graph. onCreate reads the POI type from the
 * launch extras. It jumps to the walkthrough destination carrying that type when the
 * walkthrough-shown preference is set, or to the walkthrough fragment when only the earn-shown
 * preference is set. Otherwise the graph's start destination stays in place. Fragments report back
 * through onResult with a page flag, and onConnected observes the repository's POI count.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.branetix.user.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.client.core.PoiWalkthroughDirections;
import app.arch.ApiRepository;
import app.ui.binding.BaseBinding;
import app.ui.callback.BundleCallback;
import app.location.permission.BaseLocationActivity;
import app.dashboard.listeners.PoiCountObserver;
import app.vehicle.viewmodel.ResultViewModel;

public class PointOfInterestActivity extends BaseLocationActivity<ResultViewModel, BaseBinding> implements BundleCallback {
    public NavController navController;
    public String poiType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pointofinterest;
    }

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The activity must be started with extras, because a null bundle throws here. The stored
        // type is reused later when the walkthrough finishes.
        poiType = bundle.getString(getString(R.string.poi_type));
        if (preferences.getBoolean(getString(R.string.poi_walkthrough_shown)))
            navController.navigate(new PoiWalkthroughDirections(poiType));
        else if (preferences.getBoolean(getString(R.string.poi_earn_shown))) {
            navController.navigate(new ActionOnlyNavDirections(R.id.action_poiearninfofragment_to_POIWalkthroughFragment));
        }
    }

    @Override
    public void onConnected() {
        if (viewModel != null) {
            ApiRepository repository = viewModel.repository;
            // With no view model or no repository, nothing is observed and the call does nothing.
            LiveData result = repository != null ? repository.getCount() : null;
            if (result != null)
                result.observe(this, new PoiCountObserver(this, result));
        }

    }

    @Override
    public void onResult(Bundle bundle) {
        // The page flag must be present, because switching on a null String throws a
        // NullPointerException.
        switch (bundle.getString(getString(R.string.page_flag))) {
            case "POIEarnMoneyFragment":
                // The flag must also be present. A case-insensitive match with the "yes" string
                // continues to the walkthrough; any other value leaves the screen.
                if (bundle.getString(getString(R.string.flag)).equalsIgnoreCase(getString(R.string.yes)))
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_poiearninfofragment_to_POIWalkthroughFragment));
                else onBackPressed();
                break;
            case "POIWalkthroughFragment":
                navController.popBackStack();
                // The walkthrough is popped first, so going back does not return to it. A null or
                // empty type is replaced with a single space before it is passed on.
                navController.navigate(new PoiWalkthroughDirections(!TextUtils.isEmpty(poiType) ? poiType : " "));
                break;
            case "POIListsFragment":
                onBackPressed();

        }
    }


}
