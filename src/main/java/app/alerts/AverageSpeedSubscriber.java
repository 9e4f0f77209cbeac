package app.alerts;

import android.content.Context;
import android.net.ConnectivityManager;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.repository.model.AverageDetails;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Fills in the post-anomaly average speed, stores the anomaly, and may start an upload.
 */
public class AverageSpeedSubscriber extends DisposableCompletableObserver {

    public final IntentsAnamolyService service;
    public final AnomalyEntity entity;

    public AverageSpeedSubscriber(IntentsAnamolyService service, AnomalyEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onComplete() {
        List<Double> newValues;
        // Uses the last speedFuture samples, or all of them if fewer. For example, speedFuture 30
        // with 100 samples averages indices 70 to 99. The sublist is a view and is averaged
        // immediately.
        if (service.speedHistory.size() > (service.speedFuture)) {
            newValues = service.speedHistory.subList(service.speedHistory.size() - service.speedFuture, service.speedHistory.size());
        } else {
            newValues = service.speedHistory.subList(0, service.speedHistory.size());
        }

        ArrayList<AverageDetails> details = new ArrayList<>();
        AverageDetails averageDetails = new AverageDetails();
        averageDetails.setTime(service.speedFuture);
        averageDetails.setValue(service.averageSpeed(newValues));
        details.add(averageDetails);
        entity.setS_fut(details);

        long result = service.dependencies.repository.dao.insertAnomaly(entity);
        // A result of -1 is treated as not stored. An upload already in progress (anomalyLoading)
        // also skips the reload.
        if (result != -1 && !service.anomalyLoading) {
            boolean connected = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                        connected = true;
                    } else if (connectivityManager.getActiveNetworkInfo().isFailover()) {
                        connected = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the connectivity check throws, the load is still attempted.
                connected = true;
            }
            if (connected) {
                // The anomaly upload chain (guarded by anomalyLoading) is started; this started the
                // fix-report chain instead.
                service.loadAnomalies();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {

    }
}
