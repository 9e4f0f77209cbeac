package app.alerts;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks recent speed before scheduling the delayed average-speed step for a detected anomaly.
 */
public class AnomalyDetectSubscriber extends DisposableCompletableObserver {

    public final IntentsAnamolyService service;
    public final AnomalyEntity entity;

    public AnomalyDetectSubscriber(IntentsAnamolyService service, AnomalyEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onComplete() {
        List<Double> newValues;
        boolean reset = false;
        // Takes the last 10 samples, or all of them when there are 10 or fewer. With an empty
        // history nothing sets reset, so the step is still scheduled.
        if (service.speedHistory.size() > 10) {
            newValues = service.speedHistory.subList(service.speedHistory.size() - 10, service.speedHistory.size());
        } else {
            newValues = service.speedHistory.subList(0, service.speedHistory.size());
        }

        for (Double speed : newValues) {
            // Any sample at or below 1 km/h in that window cancels scheduling.
            if (speed <= 1) {
                reset = true;
                break;
            }
        }

        if (!reset) {
            // The delay is speedFuture seconds. AverageSpeedSubscriber runs after it, on the main
            // scheduler.
            AverageSpeedSubscriber subscriber = new AverageSpeedSubscriber(service, entity);
            // subscribe on the scheduler, observe on the main scheduler
            Completable.timer(service.speedFuture, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            // Overwrites any earlier anomalySubscription reference with the new subscriber.
            service.anomalySubscription = subscriber;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
