/*
 * Receives the nearby-anomaly search that DashboardLocationCallback requests. It passes the data
 * to showAnomalyMarkers only when the response exists, has code 200 and holds a non-empty list;
 * otherwise nothing is called.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.branetix.user.repository.model.SearchAnomalyResponse;
import com.branetix.user.view.activity.DashboardActivity;

public final class SearchAnomalyObserver implements Observer<SearchAnomalyResponse> {

    public final DashboardActivity activity;

    public SearchAnomalyObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(SearchAnomalyResponse nearbyAnomalies) {
        if (nearbyAnomalies != null && nearbyAnomalies.getCode() == 200 &&
                nearbyAnomalies.getData() != null && nearbyAnomalies.getData().size() > 0) {
            activity.showAnomalyMarkers(nearbyAnomalies.getData());
        }
    }

}
