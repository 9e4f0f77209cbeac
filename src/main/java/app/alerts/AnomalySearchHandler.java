package app.alerts;

import com.branetix.user.repository.model.SearchAnomalyResponse;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Consumes the radius anomaly search response: clears the in-flight flag and, on a
 * 200 with data, caches the anomalies on the service and broadcasts them as JSON.
 */
public final class AnomalySearchHandler implements Observer<SearchAnomalyResponse> {
        public final IntentsAnamolyService service;

        public AnomalySearchHandler(IntentsAnamolyService svc) {
                this.service = svc;
        }

        @Override
        public void onChanged(SearchAnomalyResponse resp) {
                // Cleared first, so any response, including null, ends the in-flight state.
                service.radiusQueryPending = false;
                // Only code 200 with a non-empty list replaces anomalyDetails. Otherwise the
                // previous list stays and nothing is broadcast.
                if (resp != null && resp.getCode() == 200 && resp.getData() != null && resp.getData().size() > 0) {
                        service.anomalyDetails = (ArrayList) resp.getData();
                        Gson gson = new Gson();
                        String jsonValue = gson.toJson(service.anomalyDetails);
                        service.sendBroadcastUpdate(jsonValue, "anomaly");
                }
        }
}
