/*
 * Shows POI markers only for a successful, non-empty search result. A null response, a failure
 * code, null data or an empty list all leave the map unchanged and show no message.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.branetix.user.repository.model.POISearchResponse;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

public final class PoiSearchObserver implements Observer<POISearchResponse> {

    public final DashboardActivity activity;

    public PoiSearchObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(POISearchResponse poiSearchResponse) {
        final DashboardActivity dashboardActivity = this.activity;
        POISearchResponse response = poiSearchResponse;
        Objects.requireNonNull(dashboardActivity);
        if (response != null && response.getSuccess() == 1 && response.getData() != null && response.getData().size() > 0) {
            // The data list is passed as is to showPoiMarkers.
            dashboardActivity.showPoiMarkers(response.getData());
        }
    }
}
