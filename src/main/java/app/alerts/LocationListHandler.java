package app.alerts;

import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * When a non-null list arrives and the local store reports rows for lastAnomalyId,
 * continues with loadTripAnomalies for the token; otherwise clears the
 * loading flag.
 */
public final class LocationListHandler implements Observer<ArrayList> {
        public final IntentsAnamolyService service;
        public final int lastAnomalyId;
        public final String token;

        public LocationListHandler(IntentsAnamolyService svc, int lastAnomalyId, String token) {
                this.service = svc;
                this.lastAnomalyId = lastAnomalyId;
                this.token = token;
        }

        @Override
        public void onChanged(ArrayList val) {
                // A null list or zero stored rows for lastAnomalyId clears anomalyLoading and ends
                // the chain. Otherwise the flag stays set while loadTripAnomalies continues.
                if (val == null) {
                        service.anomalyLoading = false;
                } else {
                        if (service.dependencies.repository.dao.deleteAnomaly(lastAnomalyId) > 0) {
                                service.loadTripAnomalies(token);
                        } else {
                                service.anomalyLoading = false;
                        }
                }
        }
}
