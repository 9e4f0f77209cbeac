package app.alerts;

import android.content.Context;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.branetix.user.R;
import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.repository.model.AverageDetails;
import com.branetix.user.service.IntentsAnamolyService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once per sampling tick. It records speed history and, during a trip, stores a location row.
 * Outside a trip it decides whether to start one, and it decides whether to upload the trip.
 */
public class SensorSampleObserver implements Observer<Long> {

    public final IntentsAnamolyService service;

    public SensorSampleObserver(IntentsAnamolyService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (service.poiSubscription != null) {
            service.poiSubscription.dispose();
        }
        service.poiSubscription = disposable;
    }

    @Override
    public void onNext(Long aLong) {
        // Removes one sample and then adds one, so speedHistory holds at most 601 entries.
        if (service.speedHistory.size() > 600) {
            service.speedHistory.remove(0);
        }
        service.speedHistory.add(service.speedKmh);

        // Caps speedWindows at 300 entries.
        if (service.speedWindows.size() > 299) {
            service.speedWindows.remove(0);
        }

        // Copies varianceHistory before clearing it. Storing the list itself would leave an empty
        // window.
        service.speedWindows.add(new ArrayList<>(service.varianceHistory));
        service.varianceHistory.clear();

        if (service.currentLocation != null && !service.tripLoading && !TextUtils.isEmpty(service.tripToken)) {
            IntentLocationEntity intentLocation = new IntentLocationEntity();
            intentLocation.setLat(service.currentLocation.getLatitude());
            intentLocation.setLng(service.currentLocation.getLongitude());
            intentLocation.setA(service.appHelper.roundToTwoDecimals(service.currentLocation.getAltitude()));
            intentLocation.setAc(service.appHelper.roundToTwoDecimals(service.currentLocation.getAccuracy()));
            intentLocation.setS(service.appHelper.roundToTwoDecimals(service.currentLocation.getSpeed()));
            intentLocation.setDir(service.appHelper.getCompassDirection(service.currentLocation.getBearing()));
            intentLocation.setB(service.currentLocation.getBearing());
            intentLocation.setToken(service.tripToken);
            long currentTime = System.currentTimeMillis();
            // Adds the stored server offset (server time minus local time, set by
            // SyncResponseObserver) to the local clock, so t follows server time.
            intentLocation.setT(service.preferences.getLong(service.getString(R.string.intents_server_time)) + currentTime);
            intentLocation.setO(service.appHelper.roundToTwoDecimals(service.speedAverage));
            ArrayList<Double> accel = new ArrayList<>();
            accel.add(service.appHelper.roundToTwoDecimals(service.accelX));
            accel.add(service.appHelper.roundToTwoDecimals(service.accelY));
            accel.add(service.appHelper.roundToTwoDecimals(service.accelZ));
            intentLocation.setAccel(accel);

            // calculate azimuth, pitch, roll
            SensorManager.getRotationMatrix(service.rotationMatrix, null, service.accelValues, service.magneticValues);
            SensorManager.getOrientation(service.rotationMatrix, service.orientationValues);
            ArrayList<Double> orientation = new ArrayList<>();
            orientation.add(service.appHelper.roundToTwoDecimals(service.orientationValues[0]));
            orientation.add(service.appHelper.roundToTwoDecimals(service.orientationValues[1]));
            orientation.add(service.appHelper.roundToTwoDecimals(service.orientationValues[2]));
            intentLocation.setOr(orientation);

            ArrayList<AverageDetails> standardDeviation = new ArrayList<>();
            for (Integer item : service.standardDeviationHistory) {
                AverageDetails details = new AverageDetails();
                details.setTime(item);
                details.setValue(service.appHelper.roundToTwoDecimals(service.speedStandardDeviation(item)));
                standardDeviation.add(details);
            }
            intentLocation.setSd(standardDeviation);
            intentLocation.setP(service.appHelper.roundToTwoDecimals(service.proximity));
            intentLocation.setLs(service.appHelper.roundToTwoDecimals(service.light));
            intentLocation.setFlag(service.preferences.getInt(service.getString(R.string.app_state)));
            intentLocation.setSva(service.appHelper.roundToTwoDecimals(service.accelMagnitude));
            // Example: sd(10) = 2 and speedKmh = 36 gives 11.772 + 6 + 2 = 19.772, stored as
            // 19.77.
            intentLocation.setAp(service.appHelper.roundToTwoDecimals(11.772 + (3 * service.speedStandardDeviation(10)) + (service.speedKmh / 18)));
            intentLocation.setV(service.preferences.getString(service.getString(R.string.vehicle_type)));

            ArrayList<AverageDetails> averageSpeeds = new ArrayList<>();
            for (Integer window : service.historyWindowSizes) {
                List<Double> spedHistroy;
                // Each window averages its last N samples, or all samples if fewer exist. For
                // example, window 60 with 40 samples averages all 40.
                if (service.speedHistory.size() > window.intValue()) {
                    spedHistroy = service.speedHistory.subList(service.speedHistory.size() - window.intValue(), service.speedHistory.size());
                } else {
                     spedHistroy = service.speedHistory.subList(0, service.speedHistory.size());
                }
                AverageDetails averageDetails = new AverageDetails();
                averageDetails.setTime(window);
                averageDetails.setValue(service.appHelper.roundToTwoDecimals(service.averageSpeed(spedHistroy)));
                averageSpeeds.add(averageDetails);
            }
            intentLocation.setS_his(averageSpeeds);

            long output = service.dependencies.repository.dao.insertIntentLocation(intentLocation);
            // -1 is treated as not stored, so no reload follows.
            if (output != -1) {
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
                    connected = true;
                }
                // Distance history loads only when there is a connection and neither POI nor
                // metadata loading is in progress.
                if (connected && !service.locationLoading && !service.metadataLoading) {
                    service.loadLocations();
                }
            }
        } else if (!service.tripLoading && !service.unbound && TextUtils.isEmpty(service.tripToken)) {

            List<Double> newValues;
            // Auto-start needs more than 180 samples. With 180 or fewer, an empty list is
            // averaged.
            if (service.speedHistory.size() > 180) {
                newValues = service.speedHistory.subList(service.speedHistory.size() - 180, service.speedHistory.size());
            } else {
                newValues = new ArrayList<Double>();
            }

            if (service.averageSpeed(newValues) >= 10) {
                service.startTrip();
            }
        }

        // Trip upload is considered only while unbound and with a trip token.
        if (!service.bound && !TextUtils.isEmpty(service.tripToken)) {
            // slow over the last 300 samples of a started trip, or over all of 600 or more samples
            checkSlow:
            {
                if (service.tripStarted) {
                    boolean moving;
                    if (service.speedHistory.size() >= 300) {
                        moving = service.averageSpeed(service.speedHistory.subList(service.speedHistory.size() - 300, service.speedHistory.size())) >= 10;
                    } else {
                        moving = true;
                    }
                    if (!moving) {
                        break checkSlow;
                    }
                }
                // This return ends onNext(). Because speedHistory is capped, "all samples" means at
                // most the last 601.
                if (service.speedHistory.size() < 600 || service.averageSpeed(service.speedHistory) >= 10) {
                    return;
                }
            }
            service.uploadTripData();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
