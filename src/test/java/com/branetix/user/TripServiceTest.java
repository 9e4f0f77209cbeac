package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppHelper;
import app.common.PreferenceStore;

import com.branetix.user.service.IntentsAnamolyService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * IntentsAnamolyService, started as the transition PendingIntent and the dashboard start it. The test plays the
 * host: one fused location a second to the app's LocationCallback, accelerometer events, the TTS engine, the network.
 */
@RunWith(RobolectricTestRunner.class)
public class TripServiceTest extends AppTestBase {

    private static final int ENTER = 0;
    private static final int EXIT = 1;
    private static final double METRES_PER_DEGREE = 111_195.0;

    /** RxJava's timers (the 1 Hz sampler, retry and follow-up delays) run on this clock, a second per fix. */
    private final TestScheduler clock = new TestScheduler();
    private double latitude;
    private double longitude;

    @Before
    public void host() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(context().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aTripStartsAtDrivingSpeedUploadsItsSamplesAndEndsWithItsDistanceOnLeavingTheVehicle() throws Exception {
        at(28.60, 77.20);
        registered();
        int uploaded = server.locations.size();
        ServiceController<IntentsAnamolyService> service = start(transition(ENTER));
        String token = driveUntilTripStarts(service.get());
        assertTrue(server.trips.containsKey(token));

        drive(service.get(), 45, 15);
        waitFor(() -> server.locations.size() == uploaded + 40);
        assertEquals(uploaded + 40, server.locations.size());
        assertTrue(server.locations.get(uploaded).has("accel"));
        waitFor(() -> rows("IntentsLocation") < 10);
        assertTrue(rows("IntentsLocation") < 10);

        service.withIntent(transition(EXIT)).startCommand(0, 2);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(45 * 15, (Double) server.trips.get(token).get("distance"), 30);
        assertEquals("", store().getString(context().getString(R.string.intents_trip_token)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aTripStartIsRetriedUntilTheBackendAnswers() throws Exception {
        at(28.65, 77.25);
        registered();
        IntentsAnamolyService service = start(transition(ENTER)).get();
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            drive(service, 200, 15);
            assertTrue(TextUtils.isEmpty(store().getString(context().getString(R.string.intents_trip_token))));
        } finally {
            server.start(port);
        }
        assertTrue(server.trips.containsKey(driveUntilTripStarts(service)));
    }

    @Test
    public void aTripEndsAndTheServiceStopsWhenTheSpeedStaysLow() throws Exception {
        at(28.70, 77.30);
        registered();
        ServiceController<IntentsAnamolyService> service = start(new Intent(context(), IntentsAnamolyService.class));
        String token = driveUntilTripStarts(service.get());
        drive(service.get(), 20, 15);
        drive(service.get(), 400, 1);
        assertFalse(server.trips.get(token).containsKey("ended"));
        for (int i = 0; i < 200 && !server.trips.get(token).containsKey("ended"); i++) {
            drive(service.get(), 1, 1);
        }
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(20 * 15, (Double) server.trips.get(token).get("distance"), 30);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void samplesWaitWhileOfflineOrWhileTheUploadFailsAndGoWhenTheBackendTakesThem() throws Exception {
        at(28.80, 77.40);
        registered();
        int uploaded = server.locations.size();
        ServiceController<IntentsAnamolyService> service = start(transition(ENTER));
        driveUntilTripStarts(service.get());
        network(false);
        drive(service.get(), 45, 15);
        idle(500);
        assertEquals(uploaded, server.locations.size());
        network(true);
        waitFor(() -> server.locations.size() == uploaded + 40);
        assertEquals(uploaded + 40, server.locations.size());

        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            drive(service.get(), 40, 15);
            idle(500);
        } finally {
            server.start(port);
        }
        assertEquals(uploaded + 40, server.locations.size());
        assertTrue(rows("IntentsLocation") >= 40);
        drive(service.get(), 1, 15);
        waitFor(() -> server.locations.size() == uploaded + 80);
        assertEquals(uploaded + 80, server.locations.size());
    }

    @Test
    public void speedBumpsAndPotholesAreDetectedStoredAfterTheFollowUpAndUploaded() throws Exception {
        at(28.90, 77.50);
        registered();
        int known = server.anomalies.size();
        ServiceController<IntentsAnamolyService> service = start(transition(ENTER));
        driveUntilTripStarts(service.get());
        steady(service.get(), 12);
        accelerometer(25f);
        steady(service.get(), 12);
        accelerometer(1f);
        steady(service.get(), 12);
        waitFor(() -> server.anomalies.size() == known + 2);
        assertEquals("speed_bump", server.anomalies.get(known).get("type").getAsString());
        assertEquals("pothole", server.anomalies.get(known + 1).get("type").getAsString());
        assertEquals("n", server.anomalies.get(known).get("dir").getAsString());
        waitFor(() -> rows("Anomaly") == 0);
        assertEquals(0, rows("Anomaly"));
    }

    @Test
    public void passingAKnownAnomalyWithoutAJoltReportsItFixed() throws Exception {
        at(29.00, 77.60);
        server.anomalies.add(anomaly("fix-1", 3200, 0, 1));
        registered();
        ServiceController<IntentsAnamolyService> service = start(transition(ENTER));
        driveUntilTripStarts(service.get());
        drive(service.get(), 40, 15);
        waitFor(() -> server.fixReports.stream().anyMatch(r -> "fix-1".equals(r.get("_id"))));
        assertTrue(server.fixReports.stream().anyMatch(r -> "fix-1".equals(r.get("_id")) && "Car".equals(r.get("vehicle"))));
        waitFor(() -> rows("FixAnomaly") == 0);
        assertEquals(0, rows("FixAnomaly"));
    }

    @Test
    public void nearbyHazardsCheckpostsAndBumpsAheadAreSpokenAndBroadcast() throws Exception {
        at(29.10, 77.70);
        server.pois.add(poi("cp-1", "checkpost", 700, "Ring Road"));
        server.pois.add(poi("jam-1", "traffic", 3000, "MG Road"));
        server.anomalies.add(anomaly("bump-1", 1000, 0, 3));
        server.anomalies.add(anomaly("bump-2", 2000, -8, 3));
        server.anomalies.add(anomaly("bump-3", 2000, 8, 3));
        registered();
        // Settings: alert frequency "always" (the intelligent one waits a minute of wall-clock time between bumps).
        store().putBoolean2(context().getString(R.string.alert_frequency_intelligent_enabled), false);
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getStringExtra("type"));
            }
        }, new IntentFilter("com.branetix.user.broadcast"));
        IntentsAnamolyService service = start(new Intent(context(), IntentsAnamolyService.class)).get();
        ShadowTextToSpeech engine = shadowOf(service.tts);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        drive(service, 1, 15);
        waitFor(() -> engine.getSpokenTextList().size() == 1);
        assertEquals("Traffic jam ahead at MG Road", engine.getLastSpokenText());
        assertTrue(broadcasts.contains("anomalypoi"));
        double start = latitude - 15 / METRES_PER_DEGREE;
        driveUntilSpoken(service, engine, 2);
        assertEquals("Police check post ahead at Ring Road", engine.getLastSpokenText());
        double ahead = 1000 - (driveUntilSpoken(service, engine, 3) - start) * METRES_PER_DEGREE;
        assertEquals("Bad patch ahead", engine.getLastSpokenText());
        assertTrue(ahead > 0 && ahead <= 150);
        ahead = 2000 - (driveUntilSpoken(service, engine, 4) - start) * METRES_PER_DEGREE;
        assertEquals("Several bad patches ahead", engine.getLastSpokenText());
        assertTrue(ahead > 0 && ahead <= 150);
        assertTrue(broadcasts.contains("anomaly"));
    }

    @Test
    public void withoutLocationPermissionTheServiceAsksForIt() throws Exception {
        shadowOf((android.app.Application) context()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IntentsAnamolyService service = start(transition(ENTER)).get();
        assertEquals(context().getString(R.string.enable_location_permission),
                shadowOf(service.notificationManager).getNotification(10).extras.getString("android.text"));
        assertFalse(service.locationUpdatesActive);
    }

    private void at(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    private static PreferenceStore store() {
        return new PreferenceStore(context());
    }

    /** What onboarding and the dashboard leave: a registered device, its vehicle and the server's metadata. */
    static void registered() throws Exception {
        String token = token(post("device_register.php?method=DEVICEREGISTER",
                "push_token=push-1&device_id=" + new AppHelper(context()).getDeviceId(), null));
        store().saveString(context().getString(R.string.token), token);
        JsonObject redeem = post("intents_redeem.php?method=REDEEMDETAILS", "", token);
        store().saveString(context().getString(R.string.api_metadata), redeem.getAsJsonObject("data").get("metadata_details").toString());
        store().saveString(context().getString(R.string.vehicle_type), "Car");
    }

    /** The intent activity recognition delivers through the app's PendingIntent for IN_VEHICLE (type 0). */
    private static Intent transition(int transitionType) {
        Intent intent = new Intent(context(), IntentsAnamolyService.class);
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(0, transitionType, SystemClock.elapsedRealtimeNanos())));
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return intent;
    }

    private static ServiceController<IntentsAnamolyService> start(Intent intent) {
        return Robolectric.buildService(IntentsAnamolyService.class, intent).create().startCommand(0, 1);
    }

    /** Seconds of driving north: one fix a second to the app's location callback, then the second passes. */
    private void drive(IntentsAnamolyService service, int seconds, float metresPerSecond) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            latitude += metresPerSecond / METRES_PER_DEGREE;
            Location fix = new Location("fused");
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setSpeed(metresPerSecond);
            fix.setBearing(0);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(5);
        }
    }

    /** Drives at 54 km/h until the service holds a trip token (three minutes of samples), and returns it. */
    private String driveUntilTripStarts(IntentsAnamolyService service) throws InterruptedException {
        String key = context().getString(R.string.intents_trip_token);
        for (int i = 0; i < 200 && TextUtils.isEmpty(store().getString(key)); i++) {
            drive(service, 1, 15);
        }
        waitFor(() -> !TextUtils.isEmpty(store().getString(key)));
        assertFalse(TextUtils.isEmpty(store().getString(key)));
        return store().getString(key);
    }

    /** Drives on until the engine has been given the n-th text; returns the latitude it was given at. */
    private double driveUntilSpoken(IntentsAnamolyService service, ShadowTextToSpeech engine, int n) throws InterruptedException {
        for (int i = 0; i < 150 && engine.getSpokenTextList().size() < n; i++) {
            drive(service, 1, 15);
            idle(50);
        }
        assertEquals(n, engine.getSpokenTextList().size());
        return latitude;
    }

    /** Seconds of a smooth road: the accelerometer reads gravity with a little noise. */
    private void steady(IntentsAnamolyService service, int seconds) throws InterruptedException {
        for (int second = 0; second < seconds; second++) {
            for (int i = 0; i < 5; i++) {
                accelerometer(i % 2 == 0 ? 9.7f : 9.9f);
            }
            drive(service, 1, 15);
        }
    }

    private static void accelerometer(float magnitude) {
        SensorManager sensors = context().getSystemService(SensorManager.class);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{0, 0, magnitude}).build());
    }

    /** The phone loses or regains its network, and the system says so. */
    private static void network(boolean connected) {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
    }

    /** A road anomaly the backend knows, metres ahead of the start and metres to the side (east). */
    private JsonObject anomaly(String id, double ahead, double side, int intensity) {
        JsonObject anomaly = new JsonObject();
        anomaly.addProperty("_id", id);
        anomaly.addProperty("type", "speed_bump");
        anomaly.addProperty("status", "active");
        anomaly.addProperty("lat", latitude + ahead / METRES_PER_DEGREE);
        anomaly.addProperty("lng", longitude + side / (METRES_PER_DEGREE * Math.cos(Math.toRadians(latitude))));
        anomaly.addProperty("dir", "n");
        anomaly.addProperty("intencity", intensity);
        return anomaly;
    }

    private Map<String, Object> poi(String id, String category, double ahead, String street) {
        Map<String, Object> poi = new HashMap<>();
        poi.put("id", id);
        poi.put("name", category);
        poi.put("key", "hazard");
        poi.put("value", category);
        poi.put("lat", latitude + ahead / METRES_PER_DEGREE);
        poi.put("lon", longitude);
        poi.put("image_url", "");
        poi.put("street", street);
        return poi;
    }

    private static int rows(String table) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("intents.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
