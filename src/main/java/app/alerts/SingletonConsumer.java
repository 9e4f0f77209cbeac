package app.alerts;

/** Combiner passed to the zip of the POI and anomaly entity streams. */
public final class SingletonConsumer implements l.a.n.b {
        /**
         * Shared instance. The class has no fields, so one serves every zip.
         */
        public static final SingletonConsumer INSTANCE = new SingletonConsumer();
}
