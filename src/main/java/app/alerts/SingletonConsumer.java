package app.alerts;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/** Combiner passed to the zip of the POI and anomaly entity streams. */
public final class SingletonConsumer implements BiFunction<List, List, List> {
        /**
         * Shared instance. The class has no fields, so one serves every zip.
         */
        public static final SingletonConsumer INSTANCE = new SingletonConsumer();

        /**
         * Joins the mapped POI rows and the mapped anomaly rows into the one list that
         * AnomalyAlertSubscriber stores.
         */
        @Override
        public List apply(List pois, List anomalies) {
                ArrayList rows = new ArrayList(pois);
                rows.addAll(anomalies);
                return rows;
        }
}
