package app.alerts;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.SyncResponse;
import com.branetix.user.service.IntentsAnamolyService;

public final class SyncResponseObserver implements Observer {
    public final IntentsAnamolyService service;
    public final int anomalyId;
    public final String token;

    public SyncResponseObserver(IntentsAnamolyService service, int anomalyId, String token) {
        this.service = service;
        this.anomalyId = anomalyId;
        this.token = token;
    }

    @Override
    public final void onChanged(Object o) {
        int anomalyId = this.anomalyId;
        SyncResponse response = (SyncResponse) o;
        if (response != null) {
            // Stores the server offset. For example, server t = 1,000,500 and local time =
            // 1,000,000 gives 500.
            if (response.getData() != null) {
                service.preferences.putLong(service.getString(R.string.intents_server_time), response.getData().getT() - System.currentTimeMillis());
            }
            // Loading continues with this token only when rows were removed. A null response and
            // zero removed rows both clear locationLoading.
            if (service.dependencies.repository.dao.deleteIntentLocation(anomalyId) > 0) {
                service.loadTripLocations(token);
            } else {
                service.locationLoading = false;
            }
        } else {
            service.locationLoading = false;
        }
    }
}
