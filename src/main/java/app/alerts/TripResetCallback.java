package app.alerts;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

import java.util.Date;

/**
 * Clears the trip state once the response arrives. Empties the speed history,
 * sets the token, distance and previous point back to the "no trip" defaults,
 * writes the token and distance to preferences, and stops the service when no
 * trip is started.
 */
public class TripResetCallback implements Observer<GenericResponseNew> {
        public final IntentsAnamolyService service;

        public TripResetCallback(IntentsAnamolyService svc) {
                this.service = svc;
        }

        @Override
        public void onChanged(GenericResponseNew resp) {
                // The history is emptied before the trip fields are reset, so nothing from the
                // finished trip remains once onDataReady runs.
                service.speedHistory.clear();
                IntentsAnamolyService svc = service;
                svc.unbound = false;
                svc.tripDistance = 0.0f;
                svc.previousLocation = null;
                svc.tripToken = "";
                svc.preferences.putString(svc.getString((R.string.intents_trip_token)), svc.tripToken);
                // commit() writes synchronously, so the empty token and 0.0 distance are stored
                // before the service may stop itself below.
                svc.preferences
                        .preferences
                        .edit()
                        .putFloat((svc.getString(R.string.intents_trip_distance)), svc.tripDistance)
                        .commit();
                // A started trip keeps the service running. Only without one does it stop.
                if (!svc.tripStarted) {
                        svc.stopSelf();
                }
                String.valueOf(svc.speedKmh);
                String.valueOf(service.bearing);
                String heading = service.heading;
                new Date();
                service.onDataReady();
        }
}
