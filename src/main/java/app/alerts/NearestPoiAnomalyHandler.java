package app.alerts;

import com.branetix.user.repository.model.NearestAnomalyPoiResponse;
import com.branetix.user.repository.model.NearestPoiAndAnomalyData;
import com.branetix.user.repository.model.PoiData;
import com.branetix.user.service.IntentsAnamolyService;

import h.q.r_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists a fresh nearest POI/anomaly response and starts the alert subscriber.
 * It clears the stored alert rows, maps POIs and anomalies into entities, and
 * zips those flows before handing the collected street lists to
 * {@link AnomalyAlertSubscriber}.
 */
public final class NearestPoiAnomalyHandler implements r_2<NearestAnomalyPoiResponse> {
        public final IntentsAnamolyService service;
        public final double latitude;
        public final double longitude;
        public final float radius;

        public NearestPoiAnomalyHandler(IntentsAnamolyService service, double latitude,
                                        double longitude, float radius) {
                this.service = service;
                this.latitude = latitude;
                this.longitude = longitude;
                this.radius = radius;
        }

        /**
         * Only success == 1 clears and rebuilds the alert rows. Any other response, including
         * null, resets lastNearbyLocation. nearbyQueryPending is cleared on every path.
         */
        @Override
        public void a(NearestAnomalyPoiResponse nearestPoiAnomalyResponse) {
                IntentsAnamolyService svc = service;
                // POI and anomaly rows are each mapped to entities on their own
                // stream, and the results are then joined with the zip operator
                if (nearestPoiAnomalyResponse != null && nearestPoiAnomalyResponse.getSuccess() == 1) {
                        // Alerts are cleared before the data is checked, so success with null data
                        // leaves no stored alerts.
                        svc.dataSource.apiRepository.dao.clearAlerts();
                        NearestPoiAndAnomalyData data = nearestPoiAnomalyResponse.getData();
                        if (data != null) {
                                List<PoiData> poiData = new ArrayList<>();
                                List anomalyData = new ArrayList<>();
                                // street names per hazard category, filled by the POI mapper
                                final ArrayList<String> waterLoggingStreets = new ArrayList<>();
                                final ArrayList<String> landslideStreets = new ArrayList<>();
                                final ArrayList<String> brokenVehicleStreets = new ArrayList<>();
                                final ArrayList<String> constructionStreets = new ArrayList<>();
                                final ArrayList<String> roadClosedStreets = new ArrayList<>();
                                final ArrayList<String> trafficStreets = new ArrayList<>();
                                // Null POI or anomaly lists fall back to the empty lists created
                                // above.
                                if (data.getPoiData() != null) {
                                        poiData = data.getPoiData();
                                }
                                if (data.getAnomalyData() != null) {
                                        anomalyData = data.getAnomalyData();
                                }
                                l.a.f poiFlowable = l.a.f.a(poiData);
                                // The same street lists go to this mapper and to
                                // AnomalyAlertSubscriber. The mapper fills them as POIs are
                                // mapped.
                                l.a.n.c toPoiEntityMapper = new PoiToEntityMapper(svc, waterLoggingStreets, landslideStreets, brokenVehicleStreets, constructionStreets, roadClosedStreets, trafficStreets);
                                l.a.j_2 poiFlowableObservable = poiFlowable
                                        .f(l.a.s.a.b).b(toPoiEntityMapper).h();
                                l.a.f anomalyFlowable = l.a.f.a(anomalyData);
                                l.a.n.c toAnomalyEntityMapper = new AnomalyDataMapper(svc);
                                l.a.j_2 anomalyFlowableObservable = anomalyFlowable
                                        .f(l.a.s.a.b).b(toAnomalyEntityMapper).h();
                                l.a.n.b singletonConsumer = SingletonConsumer.INSTANCE;
                                l.a.o.b.a.a_2 z = new l.a.o.b.a.a_2<>(singletonConsumer);
                                // Zips the two mapped streams with SingletonConsumer.
                                // AnomalyAlertSubscriber receives the street lists plus this
                                // query's latitude, longitude and radius.
                                new l.a.o.e.d.e<>(new l.a.j_2[]{poiFlowableObservable, anomalyFlowableObservable}, z)
                                        .f(l.a.s.a.b).d(new AnomalyAlertSubscriber(svc,
                                        waterLoggingStreets, landslideStreets, brokenVehicleStreets, constructionStreets
                                        , roadClosedStreets, trafficStreets, latitude, longitude, radius));
                        }
                } else {
                        svc.lastNearbyLocation = null;
                }
                // Cleared on every path once the streams are set up.
                svc.nearbyQueryPending = false;
        }
}
