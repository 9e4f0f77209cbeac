package app.alerts;

import androidx.lifecycle.LiveData;

import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

/**
 * Once the location row arrives, continues with loadTripLocations for its trip
 * token; without a row the loading flag is cleared. The liveData is detached
 * after use.
 */
public final class LocationTokenHandler implements Observer<IntentLocationEntity> {
        public final IntentsAnamolyService service;
        public final LiveData liveData;

        public LocationTokenHandler(IntentsAnamolyService svc, LiveData data) {
                this.service = svc;
                this.liveData = data;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onChanged(IntentLocationEntity location) {
                // Detached first so the handler reacts once.
                liveData.removeObservers(service);
                // Without a row locationLoading is cleared, which lets ConnectionStateHandler start
                // loadLocations again.
                if (location != null) {
                        service.loadTripLocations(location.getToken());
                } else {
                        service.locationLoading = false;
                }
        }
}
