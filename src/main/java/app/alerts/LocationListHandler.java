package app.alerts;

import com.branetix.user.service.IntentsAnamolyService;

import h.q.r_2;

import java.util.ArrayList;

/**
 * When a non-null list arrives and the local store reports rows for locationId,
 * continues with loadAnomaliesByType for the token; otherwise clears the
 * loading flag.
 */
public final class LocationListHandler implements r_2<ArrayList> {
        public final IntentsAnamolyService service;
        public final int locationId;
        public final String token;

        public LocationListHandler(IntentsAnamolyService svc, int locationId, String token) {
                this.service = svc;
                this.locationId = locationId;
                this.token = token;
        }

        @Override
        public void a(ArrayList val) {
                // A null list or zero stored rows for locationId clears anomalyLoading and ends
                // the chain. Otherwise the flag stays set while loadAnomaliesByType continues.
                if (val == null) {
                        service.anomalyLoading = false;
                } else {
                        if (service.dataSource.apiRepository.dao.countLocations(locationId) > 0) {
                                service.loadAnomaliesByType(token);
                        } else {
                                service.anomalyLoading = false;
                        }
                }
        }
}
