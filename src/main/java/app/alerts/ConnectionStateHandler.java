package app.alerts;

import android.text.TextUtils;

import com.branetix.user.repository.model.ConnectionModel;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

/** When the connection is up, resumes backend work: starts a trip if no token is
 * set and tripInvalid is set, then runs each loader whose loading flag is clear. */
public final class ConnectionStateHandler implements Observer<ConnectionModel> {
        public final IntentsAnamolyService service;

        public ConnectionStateHandler(IntentsAnamolyService svc) {
                this.service = svc;
        }

        @Override
        public void onChanged(ConnectionModel connectionModel) {
                // Disconnected updates do nothing, and loaders already running are left alone.
                if (connectionModel.getIsConnected()) {
                        // A trip starts only when there is no token and tripInvalid is set.
                        if (TextUtils.isEmpty(service.tripToken) && service.tripInvalid) {
                                service.startTrip();
                        }
                        // A set loading flag means that loader is running, so it is not started a
                        // second time.
                        if (!service.anomalyLoading) {
                                service.loadAnomalies();
                        }
                        if (!service.locationLoading) {
                                service.loadLocations();
                        }
                        if (!service.fixAnomalyLoading) {
                                service.loadFixAnomalies();
                        }
                }
        }
}
