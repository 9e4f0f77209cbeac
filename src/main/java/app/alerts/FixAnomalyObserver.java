package app.alerts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.repository.local.entity.FixAnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

/**
 * Handles one LiveData value. i(service) is called first, whatever the entity holds.
 */
public final class FixAnomalyObserver implements Observer {
    public final IntentsAnamolyService service;
    public final LiveData liveData;

    public FixAnomalyObserver(IntentsAnamolyService service, LiveData liveData) {
        this.service = service;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object o) {
        FixAnomalyEntity entity = (FixAnomalyEntity) o;
        liveData.removeObservers(service);
        if (entity != null) {
            service.loadTripFixAnomalies(entity.getToken());
        } else {
            service.fixAnomalyLoading = false;
        }
    }
}
