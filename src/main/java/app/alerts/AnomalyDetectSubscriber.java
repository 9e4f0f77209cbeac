package app.alerts;

import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Checks recent speed before scheduling the delayed average-speed step for a detected anomaly.
 */
public class AnomalyDetectSubscriber extends l.a.p.a {

    public final IntentsAnamolyService service;
    public final AnomalyEntity entity;

    public AnomalyDetectSubscriber(IntentsAnamolyService service, AnomalyEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void b() {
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
            l.a.a timer = l.a.o.e.a.b.a.a(service.speedFuture, TimeUnit.SECONDS);
            l.a.i_2 scheduler = l.a.s.a.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            l.a.i_2 mainScheduler = l.a.l.a.a.a();
            AverageSpeedSubscriber subscriber = new AverageSpeedSubscriber(service, entity);
            // subscribe on the scheduler, observe on the main scheduler
            try {
                l.a.o.e.a.c observeOnObserver = new l.a.o.e.a.c(subscriber, mainScheduler);
                l.a.o.e.a.d subscribeOnObserver = new l.a.o.e.a.d(observeOnObserver, timer);
                observeOnObserver.c(subscribeOnObserver);
                l.a.m.b task = scheduler.b(subscribeOnObserver);
                l.a.o.a.b.l(subscribeOnObserver.c, task);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                i.f.a.c.a.W(e);
                l.a.q.a.D(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Overwrites any earlier anomalySubscription reference with the new subscriber.
            service.anomalySubscription = subscriber;
        }
    }

    @Override
    public void d() {

    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }
}
