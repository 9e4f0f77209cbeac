/*
 * A location-and-sensor Android service that follows a driving trip and warns about road anomalies
 * along it. Fused location fixes enter updateLocation, which derives speed, heading and trip
 * distance, and throttles POI, anomaly and nearest-anomaly lookups by how far the device has
 * moved. Accelerometer samples in onSensorChanged are compared with speed-dependent thresholds and
 * recorded through insertAnomaly. Voice alerts go through speakAlert once TextToSpeech is ready.
 * Many public fields hold shared state that the helper observers, each built with this service,
 * read and update. onCreate must run first; onStartCommand restores the trip and reacts to
 * activity transitions; onDestroy releases everything.
 */
package com.branetix.user.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.branetix.user.R;
import app.arch.ApiRepository;
import app.arch.ChangeResponseCallback;
import app.arch.NearestAnomalyCallback;
import app.arch.TripDetailsCallback;
import app.data.remote.api.ConcatMapper;
import app.alerts.AnomalyDetectSubscriber;
import app.alerts.AnomalyEntityObserver;
import app.alerts.AnomalyListObserver;
import app.alerts.AnomalySearchHandler;
import app.alerts.ConnectionStateHandler;
import app.alerts.FixAnomalyHandler;
import app.alerts.FixAnomalyObserver;
import app.alerts.LocationBatchHandler;
import app.alerts.LocationTokenHandler;
import app.alerts.LocationUpdateCallback;
import app.alerts.NearbyAlertObserver;
import app.alerts.NearestPoiAnomalyHandler;
import app.alerts.PoiSearchResultHandler;
import app.alerts.NoOpFocusListener;
import app.alerts.SensorSampleObserver;
import app.alerts.ServiceOrientationListener;
import app.alerts.TripResetCallback;
import app.alerts.TtsProgressListener;
import app.common.ConnectivityLiveData;
import app.common.NotificationFactory;
import app.location.permission.BaseApplication;
import app.util.Helpers;
import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.repository.local.entity.FixAnomalyEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;
import com.branetix.user.repository.model.AnomalyDetail;
import com.branetix.user.repository.model.AverageDetails;
import com.branetix.user.repository.model.LocationUrl;
import com.branetix.user.repository.model.MetadataDetails;
import com.branetix.user.repository.model.TripDetailsResponse;
import com.branetix.user.utils.IntentsApplication;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.gson.Gson;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SimpleSQLiteQuery;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IntentsAnamolyService extends BaseApplication
        implements SensorEventListener2, SharedPreferences.OnSharedPreferenceChangeListener, TextToSpeech.OnInitListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Used both as the log tag and as the name of the background HandlerThread created in
     * onCreate.
     */
    public static final String TAG = IntentsAnamolyService.class.getSimpleName();
    /**
     * Returned from onBind and from every bind; LocalBinder hands the service instance itself to
     * in-process clients.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * Latest raw accelerometer triple; it is copied before the fix check in onSensorChanged, so it
     * stays current even while there is no location.
     */
    public final float[] accelValues = new float[3];
    public final float[] magneticValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationValues = new float[3];
    /**
     * Speed samples that insertAnomaly reads from the tail, one window per entry of
     * historyWindowSizes, to fill the anomaly's s_his averages.
     */
    public final ArrayList<Double> speedHistory = new ArrayList<>();
    /**
     * Groups of values that speedStandardDeviation flattens, taking only the newest groups, to
     * scale the bump and pothole thresholds.
     */
    public final ArrayList<ArrayList<Double>> speedWindows = new ArrayList<>();
    /**
     * Receives the squared change between successive acceleration magnitudes on each accelerometer
     * sample taken while a fix exists.
     */
    public final ArrayList<Double> varianceHistory = new ArrayList<>();
    public float proximity;
    public float light;
    /**
     * Speed in km/h, from Location.getSpeed in m/s times 3.6; 10 m/s gives 36 km/h. It is reset to
     * 0 when location becomes unavailable.
     */
    public double speedKmh;
    /**
     * Coordinates of the anomaly the driver is currently passing; both 0 means none is selected,
     * and updateLocation clears them before each rescan.
     */
    public double fixLatitude;
    public double fixLongitude;
    /**
     * True while a client is bound (onBind, onRebind) and false after onUnbind; onStartCommand
     * uses it to drop the foreground state again.
     */
    public boolean bound;
    public boolean workDone;
    /**
     * Meters the device must travel before a new anomaly search; also the search radius.
     * loadMetadata overwrites it with the same 5000 fallback.
     */
    public int anomalyRadius = 5000;
    /**
     * Meters between POI searches and the POI search radius; loadMetadata falls back to the same
     * 500 when metadata gives none.
     */
    public int poiRadius = 500;
    /**
     * Id and type of the anomaly matched within 50 m; they are copied into the FixAnomalyEntity if
     * the driver passes it without a jolt.
     */
    public String anomalyId;
    public String anomalyType;
    public String anomalyFixUrl;
    /**
     * One of "n", "e", "s", "w" or empty, derived from the fix bearing and compared with each
     * anomaly's dir.
     */
    public String heading;
    public ArrayList<String> locationUrls = new ArrayList<>();
    public String speedbumpUrl;
    /**
     * Magnitude of the latest accelerometer vector; previousMagnitude keeps the one before it for
     * the variance history.
     */
    public double accelMagnitude;
    public double previousMagnitude;
    /**
     * Runs on its own HandlerThread; releaseResources clears its queue and quits the looper.
     */
    public Handler handler;
    public NotificationFactory notificationHelper;
    /**
     * Set to true when the end-of-trip upload starts.
     */
    public boolean unbound;
    /**
     * Window lengths taken from metadata; detection in onSensorChanged stays off while this list
     * is empty.
     */
    public ArrayList<Integer> historyWindowSizes = new ArrayList<>();
    public ArrayList<Integer> standardDeviationHistory = new ArrayList<>();
    public ArrayList<AnomalyDetail> anomalyDetails = new ArrayList<>();
    /**
     * Token of the running trip; empty means no trip, which disables distance counting, anomaly
     * detection and fix reports.
     */
    public String tripToken;
    /**
     * Trip length in meters, summed from distanceTo between fixes and persisted so a restarted
     * service resumes it.
     */
    public float tripDistance;
    public boolean tripStarted;
    public ConnectivityLiveData connectionLiveData;
    /**
     * Where the last speed bump was recorded; another one is recorded only more than 2 m away.
     * lastPotholeLocation plays the same role for potholes.
     */
    public Location lastCheckedLocation;
    public OrientationEventListener orientationListener;
    public float accelX;
    public float accelY;
    public float accelZ;
    /**
     * Bearing of the latest fix in degrees, with 360 folded to 0.
     */
    public float bearing;
    /**
     * Rounded into the anomaly's o field by insertAnomaly.
     */
    public float speedAverage;
    public int speedFuture;
    public int batchSize;
    /**
     * Latest accepted fix; previousLocation is the one before it and is used for the distance
     * step.
     */
    public Location currentLocation;
    public Location previousLocation;
    /**
     * Origin of the last anomaly search; null forces a search on the next fix, which onBind and
     * onRebind rely on.
     */
    public Location lastSyncLocation;
    /**
     * Origin of the last POI search.
     */
    public Location lastSpeedbumpLocation;
    public Location lastPotholeLocation;
    /**
     * Origin of the last nearest-anomaly API call; fixes within nearbyRadius of it run the local
     * voice query instead of a new call.
     */
    public Location lastNearbyLocation;
    /**
     * Set by onSensorChanged when a jolt crosses the looser thresholds at 30 km/h or more; a set
     * flag stops a fix report for the selected anomaly.
     */
    public boolean fixAlertSent;
    /**
     * Set once a fix report for the selected anomaly is stored, so it is stored at most once until
     * a new anomaly is matched.
     */
    public boolean fixSubmitted;
    /**
     * Guards the anomalyDetails scan in updateLocation against re-entry.
     */
    public boolean anomalyScanning;
    /**
     * Meters from lastNearbyLocation within which voice alerts come from the local database.
     */
    public int nearbyRadius = 5000;

    /**
     * Set when startTrip gets no usable token back.
     */
    public boolean tripInvalid;
    /**
     * True while startTrip waits for the server; onSensorChanged skips detection meanwhile.
     */
    public boolean tripLoading;
    public boolean metadataLoading;
    public boolean anomalyLoading;
    public boolean locationLoading;
    public boolean fixAnomalyLoading;
    public Disposable poiSubscription;
    public Disposable anomalySubscription;
    /**
     * Each flag is set true here just before its request is made, and while it is true no further
     * request of that kind starts.
     */
    public boolean poiQueryPending;
    public boolean anomalyQueryPending;
    public boolean radiusQueryPending;
    public boolean nearbyQueryPending;

    /**
     * Holds the subscriber of the latest insertAnomaly timer; each call replaces it, and
     * releaseResources disposes the one held.
     */
    public Disposable speakSubscription;
    public boolean voiceQueryPending;

    /**
     * Created in onCreate with this service as its init listener; ttsReady turns true only when
     * onInit succeeds with a supported language.
     */
    public TextToSpeech tts;
    public boolean ttsReady;
    public NotificationManager notificationManager;

    /**
     * Trip updates go through locationCallback on this client; the background client carries the
     * compare-and-process updates started in onStartCommand.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public FusedLocationProviderClient fusedLocationClientBackground;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public SensorManager sensorManager;

    /**
     * Alert distance in meters, adjusted by speed in updateLocation.
     */
    public double alertRadiusNear = 500.0;
    /**
     * SQL radius in meters for checkpost alerts; voiceRadiusSmall is the one for speed_gun alerts.
     */
    public double voiceRadius = 1000.0;
    public double voiceRadiusSmall = 500.0;
    /**
     * Only read on Android O and later by abandonAudioFocus.
     */
    public AudioFocusRequest audioFocusRequest;

    /**
     * Epoch milliseconds of the last spoken speed-bump-type alert.
     */
    public long lastAlertTime = 0L;
    /**
     * Mirrors whether locationCallback is registered, so requestLocationUpdates can skip duplicate
     * registration.
     */
    public boolean locationUpdatesActive;
    public int locationUrlIndex;

    /**
     * Static so callers holding only the service can release audio focus; on O and later nothing
     * happens until audioFocusRequest is set.
     */
    public static void abandonAudioFocus(IntentsAnamolyService service) {
        AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = service.audioFocusRequest;
            if (request != null) {
                audioManager.abandonAudioFocusRequest(request);
            }
        } else {
            // Released with the listener TtsProgressListener requested it with (another listener
            // released nothing).
            audioManager.abandonAudioFocus(NoOpFocusListener.INSTANCE);
        }
    }

    /**
     * Setup order matters: the preference listener is registered before loadMetadata, so later
     * metadata writes reload the radii and windows, and the handler thread is started last because
     * only releaseResources uses it.
     */
    @Override
    //Called by system when the service is first created.
    public void onCreate() {
        // BaseApplication.onCreate injects the service.
        super.onCreate();
        // Two separate clients, so removing the trip callback in removeLocationUpdates leaves
        // background compare-and-process updates untouched.
        fusedLocationClient = new FusedLocationProviderClient(this);
        fusedLocationClientBackground = new FusedLocationProviderClient(this);
        preferences.preferences.registerOnSharedPreferenceChangeListener(this);
        notificationHelper = new NotificationFactory(this);

        // A trip starts only on an in-vehicle enter transition in onStartCommand.
        tripStarted = false;
        //read metadata
        loadMetadata();

        // Initialisation is asynchronous; speech is silent until onInit reports success.
        tts = new TextToSpeech(this, this);
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));

        // When location is lost, both fixes are dropped, so the first fix afterwards seeds
        // previousLocation and adds no distance across the gap.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                if (!locationAvailability.isLocationAvailable()) {
                    currentLocation = null;
                    previousLocation = null;
                    speedKmh = 0;
                }
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                updateLocation(locationResult.getLastLocation());
            }
        };
        // One fix per second, at most one per 500 ms, at high accuracy; this request is reused by
        // requestLocationUpdates.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Sensor registration is skipped entirely when the system returns no SensorManager; each
        // sensor is also optional.
        if (sensorManager != null) {
            Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accel != null) {
                // Game rate gives the fast sampling the bump and pothole thresholds need.
                sensorManager.registerListener(this, accel,
                        SensorManager.SENSOR_DELAY_GAME);
            }

            Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor != null) {
                sensorManager.registerListener(this, proximitySensor,
                        SensorManager.SENSOR_DELAY_GAME);

            }

            Sensor sensorLight = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // Checks the light sensor itself (it was checked against the proximity sensor).
            if (sensorLight != null) {
                sensorManager.registerListener(this, sensorLight,
                        SensorManager.SENSOR_DELAY_GAME);
            }

            // The four-argument overload also sets a maximum report latency, which allows batching
            // of magnetic readings.
            Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (mag != null) {
                sensorManager.registerListener(this, mag,
                        SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
            }
        }
        // Enabled only when the device can report orientation; releaseResources disables it
        // unconditionally.
        orientationListener = new ServiceOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // Observed with the service as lifecycle owner, so ConnectionStateHandler gets
        // connectivity changes only while the service lifecycle is active.
        connectionLiveData = new ConnectivityLiveData(getApplicationContext());
        connectionLiveData.observe(this, new ConnectionStateHandler(IntentsAnamolyService.this));

        if (poiSubscription != null) {
            poiSubscription.dispose();
        }
        // Ticks once a second after a one-second delay, counted on an io thread and delivered on
        // the main thread to SensorSampleObserver.
        Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SensorSampleObserver(this));
        // Background looper for handler; it lives until releaseResources quits it.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * If removal throws SecurityException, the flag stays true so a later requestLocationUpdates
     * does not register a second time.
     */
    public void removeLocationUpdates() {
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            locationUpdatesActive = false;
        } catch (SecurityException unlikely) {
            locationUpdatesActive = true;
        }
    }

    /**
     * The flag is set before registering, so repeated calls while active do nothing. Removing
     * first keeps a single registration of locationCallback, and Looper.myLooper requires the
     * calling thread to have a looper, since callbacks arrive on it.
     */
    public void requestLocationUpdates() {
        if (hasLocationPermission()) {
            if (!locationUpdatesActive) {
                locationUpdatesActive = true;
                try {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                } catch (SecurityException unlikely) {
                    locationUpdatesActive = false;
                }
            }

        } else {
            locationUpdatesActive = false;
        }
    }

    /**
     * Local broadcast stays in this app's process. Latitude, longitude and accuracy are added only
     * when a fix exists, so receivers must handle their absence.
     */
    public final void sendBroadcastUpdate(String data, String type) {
        Intent intent = new Intent("com.branetix.user.broadcast");
        intent.putExtra("type", type);
        if (currentLocation != null) {
            intent.putExtra("latitude", currentLocation.getLatitude());
            intent.putExtra("longitude", currentLocation.getLongitude());
            intent.putExtra("accuracy", currentLocation.getAccuracy());
        }
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * With no trip token and no trip started, uploadTripData stops the service; otherwise it goes
     * foreground to keep running unbound. Returning true makes the system call onRebind for later
     * binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        if (TextUtils.isEmpty(tripToken) && tripStarted == false) {
            uploadTripData();
        } else {
            startForeground(10, notificationHelper.buildNotification(getString(R.string.foreground_service_notification_txt), false));
        }
        return true;
    }

    /**
     * Mirrors onBind: clearing lastSyncLocation forces a fresh anomaly search on the next fix.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        bound = true;
        lastSyncLocation = null;
        stopForeground(true);
        appHelper.startLocationWorker(this);
    }

    /**
     * Every branch runs after startForeground, so the foreground notification is up before any
     * intent is examined.
     */
    @Override
    //Called by system every time a client starts the service by calling startService().
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // The trip token and distance are restored from preferences, so a restarted service
        // continues the same trip.
        tripToken = preferences.getString(getString(R.string.intents_trip_token));
        tripDistance = preferences.preferences.getFloat(getString(R.string.intents_trip_distance), 0);

        startForeground(10, notificationHelper.buildNotification(getString(R.string.foreground_service_notification_txt), false));
        // Without permission, notification 10 is replaced by a permission prompt and no updates
        // start.
        if (!hasLocationPermission()) {
            notificationManager.notify(10, notificationHelper.buildNotification(getString(R.string.enable_location_permission), false));
            locationUpdatesActive = false;
        } else if (intent.hasExtra("com.branetix.user.compareandprocess")) {
            preferences.preferences.edit().putLong("last_work_time", System.currentTimeMillis()).commit();
            workDone = false;
            LocationCallback callback = new LocationUpdateCallback(this);
            if (hasLocationPermission()) {
                LocationRequest request = new LocationRequest();
                request.setInterval(1000);
                request.setFastestInterval(500);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                fusedLocationClientBackground.requestLocationUpdates(request, callback, Looper.myLooper());
            }
        } else if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null) {
                // Only events from the last 30 seconds are handled
                if (result.getTransitionEvents() != null) {
                    for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                        // Event time in nanoseconds divided by 1,000,000 gives ms, and the
                        // difference divided by 1000 gives seconds. With now at 100,000 ms and an
                        // event at 80,000,000,000 ns, the age is 20 s, so it is handled.
                        if (((SystemClock.elapsedRealtime() - event.getElapsedRealTimeNanos() / 1000000) / 1000) <= 30) {
                            // Activity type 0 is DetectedActivity.IN_VEHICLE; transition 0 is
                            // ENTER, which starts the trip, and any other value ends it.
                            if (event.getActivityType() == 0) {
                                if (event.getTransitionType() == 0) {
                                    tripStarted = true;
                                    requestLocationUpdates();
                                } else {
                                    tripStarted = false;
                                    uploadTripData();
                                }
                            }
                        }
                    }
                }
            }
        } else if (intent.hasExtra("com.branetix.user.vehicle_movement")) {
            // LocationActivityReceiver (below API 26) passes the transition type of a recent
            // IN_VEHICLE event; this extra was never read, so no trip started or ended there.
            if (intent.getIntExtra("com.branetix.user.vehicle_movement", -1) == 0) {
                tripStarted = true;
                requestLocationUpdates();
            } else {
                tripStarted = false;
                uploadTripData();
            }
        }

        // A bound client keeps the service without the foreground notification, matching onBind.
        if (bound) {
            stopForeground(true);
        }
        // The system will not recreate the service after killing it; only a new start request
        // brings it back.
        return Service.START_NOT_STICKY;
    }

    /**
     * Mock-provider and null fixes are ignored, so they change no state.
     */
    private void updateLocation(Location location) {
        if (location != null && !location.isFromMockProvider()) {
            currentLocation = location;
            speedKmh = (currentLocation.getSpeed() * 3.6);
            // Adaptive range: 45 km/h gives 150 m, 80 km/h gives 300 m and 120 km/h gives 500 m;
            // below 30 km/h the previous value stays. With the flag off it is always 300 m.
            if (Helpers.readFlag(this, R.string.alert_range_adaptive_enabled, preferences, true)) {
                if (speedKmh >= 30 && speedKmh <= 60) {
                    alertRadiusNear = 150;
                } else if (speedKmh > 60 && speedKmh <= 100) {
                    alertRadiusNear = 300;
                } else if (speedKmh > 100) {
                    alertRadiusNear = 500;
                }
            } else {
                alertRadiusNear = 300;
            }
            // Earlier branches win at sector edges: 45 gives "n", 135 gives "e", 225 gives "s",
            // 315 gives "n"; a bearing of 90 gives "e".
            bearing = currentLocation.getBearing() == 360.0f ? 0.0f : currentLocation.getBearing();
            if (bearing >= 0 && bearing <= 45 || bearing >= 315 && bearing <= 360) {
                heading = "n";
            } else if (bearing >= 45 && bearing <= 135) {
                heading = "e";
            } else if (bearing >= 135 && bearing <= 225) {
                heading = "s";
            } else if (bearing >= 225 && bearing <= 315) {
                heading = "w";
            } else {
                heading = "";
            }

            // The first fix seeds previousLocation, so its distance step is 0.
            if (previousLocation == null) {
                previousLocation = currentLocation;
            }

            // Distance is added only above 7 km/h, with a reported accuracy over 3 m, during a
            // trip; for example, 12 m between fixes adds 12. commit writes synchronously, so the
            // value survives a restart.
            if (currentLocation.hasSpeed() && speedKmh >= 7 && currentLocation.hasAccuracy() && currentLocation.getAccuracy() > 3 && !TextUtils.isEmpty(tripToken)) {
                tripDistance = tripDistance + previousLocation.distanceTo(currentLocation);
                preferences.preferences.edit().putFloat(getString(R.string.intents_trip_distance), tripDistance).commit();
            }

            previousLocation = currentLocation;
            // Seeded only once, when both stored last-check coordinates are empty.
            if (TextUtils.isEmpty(preferences.getString(getString(R.string.lastcheck_latitude))) && TextUtils.isEmpty(preferences.getString(getString(R.string.lastcheck_longitude)))) {
                preferences.putString(getString(R.string.lastcheck_latitude), String.valueOf(location.getLatitude()));
                preferences.putString(getString(R.string.lastcheck_longitude), String.valueOf(location.getLongitude()));
            }
            // The first fix becomes the origin, so the first POI search happens only after moving
            // more than poiRadius, for example 501 m with the default.
            if (lastSpeedbumpLocation == null) {
                lastSpeedbumpLocation = location;
            }
            if (lastSpeedbumpLocation.distanceTo(location) > poiRadius) {
                lastSpeedbumpLocation = location;
                // Counts as online only when the active network is available,
                // connecting-or-connected and actually connected; an exception while checking is
                // treated as online.
                boolean isConnected = true;
                try {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                    if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        if (cm.getActiveNetworkInfo().isConnected()) {
                            isConnected = true;
                        } else if (cm.getActiveNetworkInfo().isFailover()) {
                            isConnected = false;
                        } else {
                            isConnected = false;
                        }
                    } else {
                        isConnected = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isConnected = true;
                }
                if (isConnected) {
                    // A POI search also requires the app to be in the foreground and no POI search
                    // to be pending.
                    if (!poiQueryPending && IntentsApplication.isForeground) {
                        double latitude = currentLocation.getLatitude();
                        double longitude = currentLocation.getLongitude();
                        poiQueryPending = true;
                        dependencies.repository.getNearbyPois(latitude, longitude, "", "", poiRadius).observe(IntentsAnamolyService.this, new PoiSearchResultHandler(IntentsAnamolyService.this));
                    }
                }
            }
            // Searches on the first fix (or after onBind has cleared the origin), then again each
            // time the device has moved more than anomalyRadius.
            if (lastSyncLocation == null || lastSyncLocation.distanceTo(location) > anomalyRadius) {
                lastSyncLocation = location;
                boolean isConnected = true;
                try {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                    if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        if (cm.getActiveNetworkInfo().isConnected()) {
                            isConnected = true;
                        } else if (cm.getActiveNetworkInfo().isFailover()) {
                            isConnected = false;
                        } else {
                            isConnected = false;
                        }
                    } else {
                        isConnected = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isConnected = true;
                }
                if (isConnected) {
                    if (!radiusQueryPending) {
                        double latitude = currentLocation.getLatitude();
                        double longitude = currentLocation.getLongitude();
                        radiusQueryPending = true;
                        dependencies.repository.getSearchAnomalies(latitude, longitude, anomalyRadius).observe(IntentsAnamolyService.this, new AnomalySearchHandler(IntentsAnamolyService.this));
                    }
                }
            }
            // While an anomaly is selected, being within 50 m of it suppresses both the fix report
            // and rescanning; leaving that 50 m circle without a felt jolt stores one fix report.
            boolean shouldAlertOffRoute = true;
            if (fixLatitude != 0 && fixLongitude != 0) {
                Location fixLocation = new Location(LocationManager.GPS_PROVIDER);
                fixLocation.setLatitude(fixLatitude);
                fixLocation.setLongitude(fixLongitude);
                if (currentLocation.distanceTo(fixLocation) > 50) {
                    shouldAlertOffRoute = true;
                } else {
                    shouldAlertOffRoute = false;
                }
                if (shouldAlertOffRoute && !fixAlertSent && !fixSubmitted && !TextUtils.isEmpty(tripToken)) {
                    FixAnomalyEntity fixAnomaly = new FixAnomalyEntity();
                    fixAnomaly.setAnomalyid(anomalyId);
                    fixAnomaly.setType(anomalyType);
                    fixAnomaly.setToken(tripToken);
                    // An id of -1 means the row was not stored; fixSubmitted then stays false and
                    // the next fix tries again.
                    long entryId = dependencies.repository.dao.insertFixAnomaly(fixAnomaly);
                    if (entryId != -1) {
                        fixSubmitted = true;
                        if (!fixAnomalyLoading) {
                            boolean isConnectedSpeedBudge = false;
                            try {
                                ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                                if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                                    if (cm.getActiveNetworkInfo().isConnected()) {
                                        isConnectedSpeedBudge = true;
                                    } else if (cm.getActiveNetworkInfo().isFailover()) {
                                        isConnectedSpeedBudge = false;
                                    } else {
                                        isConnectedSpeedBudge = false;
                                    }
                                } else {
                                    isConnectedSpeedBudge = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isConnectedSpeedBudge = true;
                            }
                            if (isConnectedSpeedBudge) {
                                // Runs only when no fix upload is loading and the network check
                                // passes.
                                loadFixAnomalies();
                            }
                        }
                    }
                }
            }
            // The scan clears the fix coordinates first, so if nothing is within 50 m in the same
            // direction, no fix check happens on the next fix. Coordinates are stored longitude
            // first, which is why index 1 is latitude. The first match wins.
            if (!radiusQueryPending && !anomalyScanning && shouldAlertOffRoute) {
                anomalyScanning = true;
                fixLongitude = 0;
                fixLatitude = 0;
                for (AnomalyDetail nearAnomaly : anomalyDetails) {
                    Location anomalyLocation = new Location(LocationManager.GPS_PROVIDER);
                    anomalyLocation.setLatitude(nearAnomaly.getL().getCoordinates().get(1));
                    anomalyLocation.setLongitude(nearAnomaly.getL().getCoordinates().get(0));
                    if (currentLocation.distanceTo(anomalyLocation) < 50 && nearAnomaly.getDir().equalsIgnoreCase(heading)) {
                        anomalyId = nearAnomaly.getId();
                        anomalyType = nearAnomaly.getType();
                        fixAlertSent = false;
                        fixSubmitted = false;
                        fixLatitude = nearAnomaly.getL().getCoordinates().get(1);
                        fixLongitude = nearAnomaly.getL().getCoordinates().get(0);
                        break;
                    }
                }
                anomalyScanning = false;
            }
            if (currentLocation != null) {
                // Within nearbyRadius of the last API origin the local database is queried; beyond
                // it, or before any call, a new API call is made.
                if (lastNearbyLocation != null && !(lastNearbyLocation.distanceTo(currentLocation) > nearbyRadius)) {
                    // Voice alerts need 30 km/h or more, the voice flag on, and no voice, anomaly
                    // or nearby query pending.
                    if (!voiceQueryPending && !anomalyQueryPending && !nearbyQueryPending && speedKmh >= 30 && Helpers.readFlag(this, R.string.enable_voice_alert, preferences, true)) {
                        boolean allowTime = true;
                        if (Helpers.readFlag(this, R.string.alert_timing_night_only_enabled, preferences, false)) {
                            Date date = new Date();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Time as HHMM: 14:30 gives 1430, which lies strictly between 800 and
                            // 1900, so it is not allowed; 19:00 gives 1900 and 08:00 gives 800,
                            // both allowed.
                            int time = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
                            if (time < 1900 && time > 800) {
                                Log.d("Is Night Time", "false");
                                allowTime = false;
                            } else {
                                Log.d("Is Night Time", "true");
                                allowTime = true;
                            }
                        }
                        if (allowTime) {
                            voiceQueryPending = true;
                            Location queryLocation = currentLocation;
                            double latitude = queryLocation.getLatitude();
                            double longitude = queryLocation.getLongitude();
                            // The SQL rebuilds the spherical law of cosines from stored sines and
                            // cosines: distanceNew is the cosine of the central angle, so larger
                            // means closer, and a row passes when it exceeds the value computed
                            // from the radius in km over the 6371 km Earth radius. Rows alerted
                            // within the last 15 minutes are excluded; speakAlert writes those
                            // alert records.
                            double cosLat = Math.cos(Math.toRadians(latitude));
                            double sinLat = Math.sin(Math.toRadians(latitude));
                            double cosLng = Math.cos(Math.toRadians(longitude));
                            double sinLng = Math.sin(Math.toRadians(longitude));
                            String query = String.format("SELECT A.id,A.lat,A.lng,A.name,A.image,A.address,A.roadname,A.roadnamekey,A.category,A.dir,A.sinlat,A.sinlng,A.coslat,A.coslng,A.averageSpeed,A.lowestSpeed,A.highestSpeed,B.updatedDate,(%1$s * %2$s * (%3$s * %4$s + %5$s * %6$s) + %7$s * %8$s) AS distanceNew FROM AnomalyAndPoi A LEFT JOIN UserAlertEntity B ON A.id = B.id WHERE ((A.category = '%9$s' AND distanceNew > %10$s) OR (A.category = '%11$s' AND distanceNew > %12$s)) AND CASE WHEN B.updatedDate IS NOT NULL THEN B.updatedDate NOT BETWEEN %13$s AND %14$s ELSE 1 END",
                                    Double.valueOf(cosLat), "coslat", Double.valueOf(cosLng), "coslng",
                                    Double.valueOf(sinLng), "sinlng", Double.valueOf(sinLat), "sinlat", "checkpost",
                                    Helpers.cosineOfRatio(voiceRadius * 0.001, 6371.0), "speed_gun",
                                    Helpers.cosineOfRatio(voiceRadiusSmall * 0.001, 6371.0),
                                    "datetime('now','-15 minutes','localtime')", "datetime('now','localtime')");
                            Log.d("Query : ", query);
                            SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(query);
                            // The observer receives the LiveData and the fix the query was built
                            // from, not whatever fix is current when results arrive.
                            LiveData nearbyResults = dependencies.repository.dao.observeAnomaliesWithPoi(sqlQuery);
                            NearbyAlertObserver observer = new NearbyAlertObserver(IntentsAnamolyService.this, nearbyResults, queryLocation);
                            nearbyResults.observe(IntentsAnamolyService.this, observer);
                        }
                    }
                } else {
                    boolean isConnected = false;
                    try {
                        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                        if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                            if (cm.getActiveNetworkInfo().isConnected()) {
                                isConnected = true;
                            } else if (cm.getActiveNetworkInfo().isFailover()) {
                                isConnected = false;
                            } else {
                                isConnected = false;
                            }
                        } else {
                            isConnected = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isConnected = true;
                    }
                    if (isConnected) {
                        if (!nearbyQueryPending) {
                            // The origin is recorded before the call, so fixes within nearbyRadius
                            // of it use the local path even while the response is outstanding.
                            lastNearbyLocation = currentLocation;
                            double latitude = lastNearbyLocation.getLatitude();
                            double longitude = currentLocation.getLongitude();
                            final float accuracy = currentLocation.getAccuracy();
                            nearbyQueryPending = true;
                            ApiRepository repository = dependencies.repository;
                            MutableLiveData liveData = Helpers.createEmptyResult(repository);
                            repository.apiService.searchNearestAnomalyPoi(latitude, longitude, "", "", nearbyRadius,
                                    "a,i,count,t,vehicles,trips,fix_count,ac,s,id,o,sd,sva,ap,vehicle,s_his,dc,du,__v,s_fut,merged,lr",
                                    "active", "speed_bump,pothole").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new NearestAnomalyCallback(repository, liveData));
                            // Latitude, longitude and accuracy are captured at request time and
                            // passed to the handler with the response.
                            liveData.observe(IntentsAnamolyService.this, new NearestPoiAnomalyHandler(IntentsAnamolyService.this, latitude, longitude, accuracy));
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a non-null currentLocation, which onSensorChanged checks first. The timestamp adds the
     * server offset stored by startTrip; if the server ran 1000 ms ahead, t is local time plus
     * 1000. For window sizes [5, 10] with 7 samples, s_his averages the last 5 samples, then all
     * 7. AnomalyDetectSubscriber runs after a 5 second timer.
     */
    public final void insertAnomaly(String sensorType, double speedAccuracy, double acceleration) {
        AnomalyEntity anomaly = new AnomalyEntity();
        anomaly.setLat(currentLocation.getLatitude());
        anomaly.setLng(currentLocation.getLongitude());
        anomaly.setA(appHelper.roundToTwoDecimals(currentLocation.getAltitude()));
        anomaly.setAc(appHelper.roundToTwoDecimals(currentLocation.getAccuracy()));
        anomaly.setS(appHelper.roundToTwoDecimals(speedKmh));
        anomaly.setToken(tripToken);
        long timeStamp = System.currentTimeMillis();
        timeStamp += preferences.getLong(getString(R.string.intents_server_time));
        anomaly.setT(timeStamp);
        anomaly.setO(appHelper.roundToTwoDecimals(speedAverage));
        ArrayList<AverageDetails> averageDetails = new ArrayList<>();
        AverageDetails sumDetail = new AverageDetails();
        sumDetail.setTime(10);
        sumDetail.setValue(appHelper.roundToTwoDecimals(speedAccuracy));
        averageDetails.add(sumDetail);
        anomaly.setSd(averageDetails);
        anomaly.setSva(appHelper.roundToTwoDecimals(accelMagnitude));
        anomaly.setAp(appHelper.roundToTwoDecimals(acceleration));
        anomaly.setVehicle(preferences.getString(getString(R.string.vehicle_type)));
        anomaly.setDir(heading);
        ArrayList<AverageDetails> details = new ArrayList<>();
        for (Integer size : historyWindowSizes) {
            List<Double> historySpeeds = speedHistory.size() > size ? speedHistory.subList(speedHistory.size() - size, speedHistory.size()) : speedHistory.subList(0, speedHistory.size());
            AverageDetails averageDetail = new AverageDetails();
            averageDetail.setTime(size);
            averageDetail.setValue(averageSpeed(historySpeeds));
            details.add(averageDetail);
        }
        anomaly.setS_his(details);
        anomaly.setType(sensorType);
        AnomalyDetectSubscriber subscriber = new AnomalyDetectSubscriber(this, anomaly);
        Completable.timer(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        speakSubscription = subscriber;
    }

    /**
     * The anomaly counts as crossed when it lies behind the direction of travel. With bearingTo at
     * -30 and heading 10, (330 + 360 - 10) % 360 gives 320, which is ahead; with bearingTo 170 and
     * heading 0 it gives 170, which is behind. Nothing is spoken when crossed or below 30 km/h.
     */
    public final void checkCrossedAnomaly(String sensorTrigger, Location destinationLocation, AnomalyAndPoiEntity nearbyEntity, boolean shouldAlert) {
        boolean nearbyCrossed = false;
        switch (sensorTrigger) {
            case "speed_bump":
                String.valueOf(speedKmh);
                Helpers.logLocation(bearing, destinationLocation);
                appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                break;
            case "speed_bump_left":
                String.valueOf(speedKmh);
                Helpers.logLocation(bearing, destinationLocation);
                appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                break;
            case "speed_bump_right":
                String.valueOf(speedKmh);
                Helpers.logLocation(bearing, destinationLocation);
                appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                break;
        }
        Location nearbyOfflineLocation = new Location("");//provider name is unecessary
        nearbyOfflineLocation.setLatitude(nearbyEntity.getLat());
        nearbyOfflineLocation.setLongitude(nearbyEntity.getLng());

        float bearingFrom = destinationLocation.bearingTo(nearbyOfflineLocation);

        // Adding 360 twice keeps both steps non-negative, because bearingTo returns -180 to 180
        // and the fix bearing is subtracted.
        float bearingTo = ((bearingFrom + 360) % 360 + 360 - destinationLocation.getBearing()) % 360;

        nearbyCrossed = (bearingTo > 90 && bearingTo < 270) ? true : false;
        String crossWay;
        crossWay = nearbyEntity.getName() + " - " + nearbyCrossed;
        Log.d("Is Location Crossed : ", crossWay);
        if (nearbyCrossed || speedKmh < 30) {
            String.valueOf(speedKmh);
            Helpers.logLocation(bearing, destinationLocation);
            appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
            Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
        } else {
            if (shouldAlert) {
                // With adaptive speed, speech needs the speed above 90 % of the entity's lowest
                // speed; a lowest speed of 40 gives 36 km/h.
                if (Helpers.readFlag(this, R.string.alert_speed_adaptive_enabled, preferences, true)) {
                    if (speedKmh > (nearbyEntity.getLowestSpeed() - nearbyEntity.getLowestSpeed() * 10.0F / 100.0F)) {
                        String.valueOf(speedKmh);
                        Helpers.logLocation(bearing, destinationLocation);
                        appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                        Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                        speakAlert(nearbyEntity, "", sensorTrigger, true);
                    } else {
                        String.valueOf(speedKmh);
                        Helpers.logLocation(bearing, destinationLocation);
                        appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                        Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                    }
                } else {
                    String.valueOf(speedKmh);
                    Helpers.logLocation(bearing, destinationLocation);
                    appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                    Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                    speakAlert(nearbyEntity, "", sensorTrigger, true);
                }
            } else {
                String.valueOf(speedKmh);
                Helpers.logLocation(bearing, destinationLocation);
                appHelper.bearingAsString(destinationLocation.getLatitude(), destinationLocation.getLongitude(), nearbyEntity.getLat(), nearbyEntity.getLng());
                Helpers.logAnomalyEntity(nearbyEntity, IntentsAnamolyService.this);
                speakAlert(nearbyEntity, "", sensorTrigger, true);
            }
        }

    }

    /**
     * Does nothing until ttsReady is true. The trigger is also the utterance id, so
     * TtsProgressListener can tell alerts apart; an unknown trigger queues an empty message. An
     * alert record is saved only for a non-null entity with shouldSave set, and that record feeds
     * the 15 minute exclusion in updateLocation.
     */
    public final void speakAlert(AnomalyAndPoiEntity nearbyEntity, String extra, String sensorTrigger, boolean shouldSave) {
        if (ttsReady) {
            String message = "";
            // Speed bump alerts interrupt the current speech, others are queued
            int queueMode = TextToSpeech.QUEUE_FLUSH;
            switch (sensorTrigger) {
                case "speed_bump":
                    message = getString(R.string.alert_bad_patch);
                    lastAlertTime = new Date().getTime();
                    break;
                case "speed_bump_multiple":
                    message = getString(R.string.alert_multiple_bad_patch);
                    lastAlertTime = new Date().getTime();
                    break;
                case "speed_bump_left":
                    message = getString(R.string.alert_bad_patch_left);
                    lastAlertTime = new Date().getTime();
                    break;
                case "speed_bump_left_multiple":
                    message = getString(R.string.alert_multiple_bad_patch_left);
                    lastAlertTime = new Date().getTime();
                    break;
                case "speed_bump_right":
                    message = getString(R.string.alert_bad_patch_right);
                    lastAlertTime = new Date().getTime();
                    break;
                case "speed_bump_right_multiple":
                    message = getString(R.string.alert_multiple_bad_patch_right);
                    lastAlertTime = new Date().getTime();
                    break;
                case "checkpost":
                    message = String.format(getString(R.string.alert_police_checkpost), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "checkpost_multiple":
                    message = getString(R.string.alert_multiple_police_checkpost);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "trafficjam":
                    message = String.format(getString(R.string.alert_trafffic_jam), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "speed_gun":
                    message = getString(R.string.alert_speed_gun);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "speed_gun_multiple":
                    message = getString(R.string.alert_multiple_speed_gun);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "roadconstruction":
                    message = String.format(getString(R.string.alert_road_construction), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "roadclosed":
                    message = String.format(getString(R.string.alert_road_closed), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "landslide":
                    message = String.format(getString(R.string.alert_landslide), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "waterlogging":
                    message = String.format(getString(R.string.alert_waterlogging), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                case "brokenvehicle":
                    message = String.format(getString(R.string.alert_broken_vehicle), extra);
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;
                default:
                    queueMode = TextToSpeech.QUEUE_ADD;
                    break;

            }
            tts.speak(message, queueMode, null, sensorTrigger);
            if (nearbyEntity != null && shouldSave) {
                UserAlertEntity alertEntity = new UserAlertEntity(nearbyEntity.getId(), new Date(), 1);
                dependencies.saveUserAlert(alertEntity);
            }
        }
    }

    /**
     * Required by SensorEventListener2; accuracy changes and flush completion are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onFlushCompleted(Sensor sensor) {

    }

    /**
     * Detection runs only with a fix, a trip token, window sizes, no trip start pending, a vehicle
     * type and a positive spread. With spread 0.5 at 36 km/h the bump threshold is 1.5 + 11.772 +
     * 2 = 15.272 and the pothole threshold is 7.848 - 1.5 - 2 = 4.348, so a magnitude of 16
     * records a bump.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelValues, 0, accelValues.length);
            // Holds the service's monitor while the shared acceleration fields and histories are
            // updated.
            synchronized (this) {
                if (currentLocation != null) {
                    accelX = event.values[0];
                    accelY = event.values[1];
                    accelZ = event.values[2];
                    accelMagnitude = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
                    varianceHistory.add((accelMagnitude - previousMagnitude) * (accelMagnitude - previousMagnitude)); //Adds the squared difference between the current and the previous acceleration to a list
                    previousMagnitude = accelMagnitude;
                    // Returns 0 until speedWindows holds more than 10 groups, which keeps
                    // detection off early in a trip.
                    double speedStandardDeviation = speedStandardDeviation(10);
                    if (speedStandardDeviation > 0) {
                        if (!TextUtils.isEmpty(tripToken) && historyWindowSizes.size() > 0 && !tripLoading) {
                            String vehicleType = preferences.getString(getString(R.string.vehicle_type));
                            if (!TextUtils.isEmpty(vehicleType)) {
                                double speedBump = (3 * speedStandardDeviation) + 11.772 + (speedKmh / 18);
                                double speedBumpLeft = (3 * speedStandardDeviation) + 9.18 + (speedKmh / 18);
                                double pothole = 7.848 - (3 * speedStandardDeviation) - (speedKmh / 18);
                                double potholeLeft = 9.18 - (3 * speedStandardDeviation) - (speedKmh / 18);
                                String sensorTrigger = "";
                                // The bump is checked first, so a single sample never records both
                                // kinds; each kind keeps its own 2 m spacing.
                                if (accelMagnitude >= speedBump && (currentLocation != null && (lastCheckedLocation == null || currentLocation.distanceTo(lastCheckedLocation) > 2))) {
                                    lastCheckedLocation = currentLocation;
                                    sensorTrigger = "speed_bump";
                                    insertAnomaly(sensorTrigger, speedStandardDeviation, speedBump);
                                } else if (accelMagnitude <= pothole && (currentLocation != null && (lastPotholeLocation == null || currentLocation.distanceTo(lastPotholeLocation) > 2))) {
                                    lastPotholeLocation = currentLocation;
                                    sensorTrigger = "pothole";
                                    insertAnomaly(sensorTrigger, speedStandardDeviation, pothole);
                                }
                                // The looser thresholds (12.68 and 5.68 in the example above) mark
                                // the selected anomaly as felt, which blocks its fix report.
                                if (accelMagnitude >= speedBumpLeft || accelMagnitude <= potholeLeft) {
                                    if (speedKmh >= 30)
                                        fixAlertSent = true;
                                }
                            }
                        }
                    }
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            proximity = event.values[0];
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            light = event.values[0];
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magneticValues, 0, magneticValues.length);
        }
    }

    /**
     * Only the metadata key reloads state; all other preference changes are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equalsIgnoreCase(getString(R.string.api_metadata))) {
            loadMetadata();
        }
    }

    /**
     * Mean rounded to two decimals; [30, 40, 50] gives 40.0, and an empty list gives 0.
     */
    public final double averageSpeed(List<Double> speeds) {
        double sum = 0;
        if (speeds.size() > 0) {
            for (Double speed : speeds) {
                sum += speed;
            }
            double average = sum / (speeds.size());
            return (appHelper.roundToTwoDecimals(average));
        }
        return 0;
    }

    /**
     * Flattens the newest index groups and returns the square root of the mean of their values;
     * values 3 and 4 give sqrt(12.5), about 3.54. With index or fewer groups, or only empty ones,
     * it returns 0.
     */
    public final double speedStandardDeviation(int index) {
        List<ArrayList<Double>> subSpeeds = speedWindows.size() > index ? speedWindows.subList(speedWindows.size() - index, speedWindows.size()) : new ArrayList<ArrayList<Double>>();
        ArrayList<Double> speeds = new ArrayList<>();
        double sum = 0;
        for (ArrayList<Double> history : subSpeeds) {
            speeds.addAll(history);
        }
        if (speeds.size() > 0) {
            for (Double speed : speeds) {
                sum += speed;
            }
            return Math.sqrt(sum / speeds.size());
        }
        return sum;
    }

    /**
     * tripLoading pauses detection until the response arrives. A missing token leaves tripToken
     * empty and tripInvalid set; a valid one is persisted together with the server-minus-local
     * time offset that insertAnomaly adds. onDataReady runs in both cases.
     */
    public final void startTrip() {
        tripInvalid = false;
        tripLoading = true;
        ApiRepository repository = dependencies.repository;
        MutableLiveData liveData = Helpers.createEmptyResult(repository);
        repository.apiService.startTrip().retryWhen(new ConcatMapper(8L, 2000L)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TripDetailsCallback(repository, liveData));
        liveData.observe(this, new Observer<TripDetailsResponse>() {
            @Override
            public void onChanged(TripDetailsResponse result) {
                tripLoading = false;
                if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getTripToken())) {
                    tripToken = "";
                    tripInvalid = true;
                } else {
                    tripInvalid = false;
                    tripToken = result.getData().getTripToken();
                    preferences.putString(getString(R.string.intents_trip_token), tripToken);
                    preferences.putLong(getString(R.string.intents_server_time), result.getData().getCreatedAT() - System.currentTimeMillis());
                }
                String.valueOf(speedKmh);
                String.valueOf(bearing);
                String currentHeading = heading;
                new Date();
                onDataReady();
            }
        });
    }

    /**
     * Empty hook, called after every startTrip result.
     */
    public void onDataReady() {

    }

    /**
     * Without a token there is nothing to close, so the service stops itself. Otherwise distance
     * and token go to the server and TripResetCallback handles the result.
     */
    public final void uploadTripData() {
        if (!TextUtils.isEmpty(tripToken)) {
            unbound = true;
            ApiRepository repository = dependencies.repository;
            MutableLiveData liveData = Helpers.createEmptyResult(repository);
            repository.apiService.endTrips(tripDistance, tripToken).retryWhen(new ConcatMapper(5L, 2000L)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeResponseCallback(repository, liveData));
            liveData.observe(IntentsAnamolyService.this, new TripResetCallback(IntentsAnamolyService.this));
        } else {
            stopSelf();
        }
    }

    /**
     * Focus changes are ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    /**
     * Clearing lastSyncLocation forces a fresh anomaly search on the next fix; the foreground
     * notification is dropped while a client is bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        bound = true;
        lastSyncLocation = null;
        stopForeground(true);
        appHelper.startLocationWorker(this);
        return binder;
    }

    /**
     * US English is required; missing data or no support leaves speech off for the service's
     * lifetime.
     */
    @Override
    public void onInit(int status) {
        Log.v(TAG, "oninit");
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsReady = false;
                Log.v(TAG, "Language is not available.");
            } else {
                ttsReady = true;
            }
        } else {
            ttsReady = false;
            Log.v(TAG, "Could not initialize TextToSpeech.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Assumes onCreate completed, since handler, orientationListener and connectionLiveData are
     * dereferenced without null checks. Quitting the looper ends the HandlerThread, and TTS is
     * shut down last.
     */
    public final void releaseResources() {
        removeLocationUpdates();
        preferences.preferences.unregisterOnSharedPreferenceChangeListener(this);
        handler.removeCallbacksAndMessages(null);//removing any pending messages
        handler.getLooper().quit();
        orientationListener.disable();

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        if (speakSubscription != null && !speakSubscription.isDisposed()) {
            speakSubscription.dispose();
        }
        if (anomalySubscription != null && !anomalySubscription.isDisposed()) {
            anomalySubscription.dispose();
        }
        if (poiSubscription != null && !poiSubscription.isDisposed()) {
            poiSubscription.dispose();
        }

        connectionLiveData.removeObservers(IntentsAnamolyService.this);

        //Disabling TTS
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Each load method sets its loading flag, then observes a DAO LiveData with a handler that is
     * given both the service and that LiveData. This one reads the latest stored location.
     */
    public final void loadLocations() {
        locationLoading = true;
        LiveData locationTokenList = dependencies.repository.dao.observeLatestLocation();
        LocationTokenHandler handler = new LocationTokenHandler(IntentsAnamolyService.this, locationTokenList);
        locationTokenList.observe(IntentsAnamolyService.this, handler);
    }

    /**
     * Loads the stored locations of one trip; the token is handed to LocationBatchHandler as well.
     */
    public final void loadTripLocations(String tripToken) {
        locationLoading = true;
        LiveData locationList = dependencies.repository.dao.observeIntentLocations(tripToken);
        LocationBatchHandler locationBatchHandler = new LocationBatchHandler(IntentsAnamolyService.this, locationList, tripToken);
        locationList.observe(IntentsAnamolyService.this, locationBatchHandler);
    }

    /**
     * Shares fixAnomalyLoading with loadTripFixAnomalies, and updateLocation skips it while that
     * flag is set.
     */
    public final void loadFixAnomalies() {
        fixAnomalyLoading = true;
        LiveData anomalyList = dependencies.repository.dao.observeFixAnomaly();
        FixAnomalyObserver observer = new FixAnomalyObserver(IntentsAnamolyService.this, anomalyList);
        anomalyList.observe(IntentsAnamolyService.this, observer);
    }

    /**
     * Loads all stored anomalies; loadTripAnomalies below does the same for a single trip token.
     */
    public final void loadAnomalies() {
        anomalyLoading = true;
        LiveData anomalyList = dependencies.repository.dao.observeAnomaly();
        AnomalyEntityObserver observer = new AnomalyEntityObserver(IntentsAnamolyService.this, anomalyList);
        anomalyList.observe(IntentsAnamolyService.this, observer);
    }

    public final void loadTripFixAnomalies(String tripToken) {
        fixAnomalyLoading = true;
        LiveData fixAnomalyList = dependencies.repository.dao.observeFixAnomalies(tripToken);
        FixAnomalyHandler observer = new FixAnomalyHandler(IntentsAnamolyService.this, fixAnomalyList, tripToken);
        fixAnomalyList.observe(IntentsAnamolyService.this, observer);
    }

    public final void loadTripAnomalies(String tripToken) {
        anomalyLoading = true;
        LiveData anomalyList = dependencies.repository.dao.observeAnomaliesByType(tripToken);
        AnomalyListObserver observer = new AnomalyListObserver(IntentsAnamolyService.this, anomalyList, tripToken);
        anomalyList.observe(IntentsAnamolyService.this, observer);
    }

    /**
     * Parsing the stored string gives null when none is saved, which leaves all current values
     * untouched. Missing radii fall back to 5000 and 500. The casts require ArrayList instances,
     * which is what Gson builds for list fields by default.
     */
    public final void loadMetadata() {
        MetadataDetails metadataDetails = new Gson().fromJson(preferences.getString(getString(R.string.api_metadata)), MetadataDetails.class);
        if (metadataDetails != null) {
            metadataLoading = true;
            locationUrls = new ArrayList<>();
            for (LocationUrl url : metadataDetails.getLocationUrl()) {
                locationUrls.add(url.getUrl());
            }
            speedbumpUrl = metadataDetails.getSpeedbumpUrl();
            anomalyFixUrl = metadataDetails.getAnomalyFixUrl();
            batchSize = metadataDetails.getBatchSize();
            anomalyRadius = metadataDetails.getAnomalyRadius() == null ? 5000 : metadataDetails.getAnomalyRadius();
            poiRadius = metadataDetails.getPoiRadius() == null ? 500 : metadataDetails.getPoiRadius();
            speedFuture = metadataDetails.getSpeedFuture();
            historyWindowSizes = (ArrayList<Integer>) metadataDetails.getSpeedHistory();
            standardDeviationHistory = (ArrayList<Integer>) metadataDetails.getStandardDeviationHistory();
            metadataLoading = false;
        }
    }

    /**
     * Works only for clients in the same process, which then call the service's public methods
     * directly.
     */
    public class LocalBinder extends Binder {

        public IntentsAnamolyService getService() {
            return IntentsAnamolyService.this;
        }
    }


}
