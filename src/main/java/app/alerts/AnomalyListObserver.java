package app.alerts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.List;

public final class AnomalyListObserver implements Observer {
    public final IntentsAnamolyService service;
    public final LiveData liveData;
    public final String token;

    public AnomalyListObserver(IntentsAnamolyService service, LiveData liveData, String token) {
        this.service = service;
        this.liveData = liveData;
        this.token = token;
    }

    @Override
    public final void onChanged(Object o) {
        List anomalies = (List) o;
        liveData.removeObservers(service);
        if (anomalies.size() > 0) {
            // The anomaly id comes from the 40th entry, or from the last entry when there are
            // fewer. For example, 55 rows give the id of row 40.
            List firstBatch = anomalies.subList(0, Math.min(anomalies.size(), 40));
            int anomalyId = ((AnomalyEntity) firstBatch.get(firstBatch.size() - 1)).getAnomalyid();

            try {
                // If starting the upload throws, anomalyLoading is cleared so a later load can
                // run.
                service.dependencies.uploadAnomalies(service.speedbumpUrl, anomalies, token).observe(service, new LocationListHandler(service, anomalyId, token));
            } catch (Exception e) {
                e.printStackTrace();
                service.anomalyLoading = false;
            }
        } else {
            // An empty list goes straight back to loadAnomalies.
            service.loadAnomalies();
        }

    }
}
