package app.client.core;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.branetix.user.R;

/**
 * Navigation from the POI start page to the POI list; the list reads its header from the
 * "poi_header" argument.
 */
public class PoiWalkthroughDirections implements NavDirections {
    public final String poiHeader;

    public PoiWalkthroughDirections(String poiHeader) {
        this.poiHeader = poiHeader;
    }

    @Override
    public int getActionId() {
        return R.id.action_poiearninfofragment_to_POIListsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("poi_header", poiHeader);
        return arguments;
    }
}
