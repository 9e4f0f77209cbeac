package app.alerts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

/**
 * Handles one LiveData value. i(service) is called before the branch, so it runs whether or not
 * the entity is null.
 */
public final class AnomalyEntityObserver implements Observer {
    public final IntentsAnamolyService service;
    public final LiveData liveData;

    public AnomalyEntityObserver(IntentsAnamolyService service, LiveData liveData) {
        this.service = service;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object o) {
        AnomalyEntity entity = (AnomalyEntity) o;
        liveData.removeObservers(service);
        if (entity != null) {
            service.loadTripAnomalies(entity.getToken());
        } else {
            service.anomalyLoading = false;
        }
    }
}
