package app.alerts;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.service.IntentsAnamolyService;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Drives one step of the batched location upload loop. Takes the next chunk of
 * up to batchSize unsent rows and uploads it when the chunk is full or the
 * current trip token differs from the key. The upload URL is picked round-robin
 * from locationUrls, and each response goes to a fresh {@link SyncResponseObserver}.
 * An empty list continues with loadLocations. The liveData is detached to
 * prevent re-delivery.
 */
public final class LocationBatchHandler implements Observer<List<IntentLocationEntity>> {
        public final IntentsAnamolyService service;
        public final LiveData liveData;
        public final String key;

        public LocationBatchHandler(IntentsAnamolyService svc, LiveData data, String tripToken) {
                this.service = svc;
                this.liveData = data;
                this.key = tripToken;
        }

        @Override
        public void onChanged(List<IntentLocationEntity> locations) {
                // Detached before any work, so a later emission of the same LiveData does not run
                // this step again.
                liveData.removeObservers(service);
                if (locations.size() > 0) {
                        List<IntentLocationEntity> oneBatch = locations.subList(0, Math.min(service.batchSize, locations.size()));
                        // A partial chunk is sent only when a non-empty token other than key is
                        // active. With batchSize 50 and 30 rows, nothing is sent while the token
                        // equals key or is empty.
                        if (oneBatch.size() <= 0 || !((!TextUtils.isEmpty(service.tripToken)
                                && !service.tripToken.equalsIgnoreCase(key)) || oneBatch.size() == service.batchSize)) {
                                service.locationLoading = false;
                                return;
                        }
                        // The id of the chunk's last row goes to the observer together with key.
                        int lastId = oneBatch.get(oneBatch.size() - 1).getLocationid();
                        try {
                                // locationUrlIndex cycles through locationUrls: with three URLs the
                                // calls use 0, 1, 2, 0 and so on. An empty list or out-of-range
                                // counter skips the upload.
                                if (service.locationUrls.size() > 0 && service.locationUrlIndex < service.locationUrls.size()) {
                                        String url = service.locationUrls.get(service.locationUrlIndex);
                                        if (service.locationUrlIndex == service.locationUrls.size() - 1) {
                                                service.locationUrlIndex = 0;
                                        } else {
                                                service.locationUrlIndex++;
                                        }
                                        service.dependencies.syncIntentLocations(url, oneBatch, key).observe(service, new SyncResponseObserver(service, lastId, key));
                                } else {
                                        service.locationLoading = false;
                                }
                        } catch (Exception e) {
                                // Any failure clears locationLoading, so ConnectionStateHandler can
                                // start loadLocations again.
                                e.printStackTrace();
                                service.locationLoading = false;
                        }
                } else {
                        service.loadLocations();
                }
        }
}
