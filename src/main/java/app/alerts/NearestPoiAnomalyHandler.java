/*
 * Handles the nearest POI and anomaly response for one query point. A successful response wipes
 * the stored anomaly rows, maps the returned POIs and anomalies to entities on background threads,
 * then hands the combined rows, the per-category street lists and the query point and radius to
 * AnomalyAlertSubscriber. A null or unsuccessful response clears lastNearbyLocation instead.
 * Either way, nearbyQueryPending is cleared before onChanged returns, while the mapping work may
 * still be running.
 */
package app.alerts;

import com.branetix.user.repository.model.NearestAnomalyPoiResponse;
import com.branetix.user.repository.model.NearestPoiAndAnomalyData;
import com.branetix.user.repository.model.PoiData;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists a fresh nearest POI/anomaly response and starts the alert subscriber.
 * It clears the stored alert rows, maps POIs and anomalies into entities, and
 * zips those flows before handing the collected street lists to
 * {@link AnomalyAlertSubscriber}.
 */
public final class NearestPoiAnomalyHandler implements Observer<NearestAnomalyPoiResponse> {
        public final IntentsAnamolyService service;
        /**
         * The query centre and radius are not used here; they are only passed on to
         * AnomalyAlertSubscriber.
         */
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

        @Override
        public void onChanged(NearestAnomalyPoiResponse nearestPoiAnomalyResponse) {
                IntentsAnamolyService svc = service;
                // POI and anomaly rows are each mapped to entities on their own
                // stream, and the results are then joined with the zip operator
                if (nearestPoiAnomalyResponse != null && nearestPoiAnomalyResponse.getSuccess() == 1) {
                        // The wipe comes before the data null check, so a successful response with
                        // no data still empties the stored rows and starts no subscriber.
                        svc.dependencies.repository.dao.deleteAllAnomaly();
                        NearestPoiAndAnomalyData data = nearestPoiAnomalyResponse.getData();
                        if (data != null) {
                                // These empty defaults make a missing POI or anomaly list act as
                                // an empty stream, so zip still emits, with an empty list on that
                                // side.
                                List<PoiData> poiData = new ArrayList<>();
                                List anomalyData = new ArrayList<>();
                                // street names per hazard category, filled by the POI mapper
                                final ArrayList<String> waterLoggingStreets = new ArrayList<>();
                                final ArrayList<String> landslideStreets = new ArrayList<>();
                                final ArrayList<String> brokenVehicleStreets = new ArrayList<>();
                                final ArrayList<String> constructionStreets = new ArrayList<>();
                                final ArrayList<String> roadClosedStreets = new ArrayList<>();
                                final ArrayList<String> trafficStreets = new ArrayList<>();
                                if (data.getPoiData() != null) {
                                        poiData = data.getPoiData();
                                }
                                if (data.getAnomalyData() != null) {
                                        anomalyData = data.getAnomalyData();
                                }
                                Flowable poiFlowable = Flowable.fromIterable(poiData);
                                // The mapper adds to these six lists as each POI passes through
                                // it, and the same list objects go to the subscriber below.
                                Function toPoiEntityMapper = new PoiToEntityMapper(svc, waterLoggingStreets, landslideStreets, brokenVehicleStreets, constructionStreets, roadClosedStreets, trafficStreets);
                                // toList emits only after every POI has been mapped, so the street
                                // lists are already filled by the time zip emits.
                                Single poiFlowableObservable = poiFlowable
                                        .subscribeOn(Schedulers.io()).map(toPoiEntityMapper).toList();
                                Flowable anomalyFlowable = Flowable.fromIterable(anomalyData);
                                Function toAnomalyEntityMapper = new AnomalyDataMapper(svc);
                                Single anomalyFlowableObservable = anomalyFlowable
                                        .subscribeOn(Schedulers.io()).map(toAnomalyEntityMapper).toList();
                                // SingletonConsumer puts the POI entities first and the anomaly
                                // entities after them, in one list.
                                BiFunction singletonConsumer = SingletonConsumer.INSTANCE;
                                Single.zip(poiFlowableObservable, anomalyFlowableObservable, singletonConsumer)
                                        .subscribeOn(Schedulers.io()).subscribe(new AnomalyAlertSubscriber(svc,
                                        waterLoggingStreets, landslideStreets, brokenVehicleStreets, constructionStreets
                                        , roadClosedStreets, trafficStreets, latitude, longitude, radius));
                        }
                } else {
                        svc.lastNearbyLocation = null;
                }
                // This is cleared on every path, including a failed response, so the flag is
                // already false while the background mapping runs.
                svc.nearbyQueryPending = false;
        }
}
