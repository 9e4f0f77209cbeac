package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import app.common.AppHelper;
import app.common.PreferenceStore;

import com.branetix.user.service.IntentsAnamolyService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** IntentsAnamolyService's trips, samples, detections, fix reports and voice alerts, from its start. */
@RunWith(RobolectricTestRunner.class)
public class TripServiceTest extends AppTestBase {

    private final TestScheduler clock = new TestScheduler();
    private double latitude = 28.60;

    @Before
    public void host() {
        // RxJava's timers (the 1 Hz sampler, retry and follow-up delays) run on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(context().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aVehicleTripStartsAtDrivingSpeedAndEndsWithItsDistance() throws Exception {
        registered();
        ServiceController<IntentsAnamolyService> controller = start(transition(0));
        IntentsAnamolyService service = controller.get();
        drive(service, 200, 15);
        System.out.println("trips " + server.trips + " token " + service.tripToken + " locations " + server.locations.size());
        controller.withIntent(transition(1)).startCommand(0, 2);
        waitFor(() -> false);
        System.out.println("trips " + server.trips + " token " + service.tripToken);
    }

    /** What onboarding and the dashboard leave: a registered device, its vehicle and the server's metadata. */
    private void registered() throws Exception {
        PreferenceStore prefs = new PreferenceStore(context());
        JsonObject device = call("device_register.php?method=DEVICEREGISTER", "device_id=" + new AppHelper(context()).getDeviceId(), null);
        String token = device.getAsJsonObject("data").get("access_token").getAsString();
        prefs.saveString(context().getString(R.string.token), token);
        JsonObject redeem = call("intents_redeem.php?method=REDEEMDETAILS", "", token);
        prefs.saveString(context().getString(R.string.api_metadata), redeem.getAsJsonObject("data").get("metadata_details").toString());
        prefs.saveString(context().getString(R.string.vehicle_type), "Car");
    }

    private static JsonObject call(String path, String form, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The intent Play services' activity recognition delivers for an IN_VEHICLE enter (0) or exit (1). */
    private static Intent transition(int type) {
        Intent intent = new Intent(context(), IntentsAnamolyService.class);
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(0, type, android.os.SystemClock.elapsedRealtimeNanos())));
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return intent;
    }

    private static ServiceController<IntentsAnamolyService> start(Intent intent) {
        return Robolectric.buildService(IntentsAnamolyService.class, intent).create().startCommand(0, 1);
    }

    /** Seconds of driving north at the given speed: one fix a second to the app's location callback. */
    private void drive(IntentsAnamolyService service, int seconds, float metresPerSecond) throws Exception {
        for (int i = 0; i < seconds; i++) {
            latitude += metresPerSecond / 111_195.0;
            Location fix = new Location("fused");
            fix.setLatitude(latitude);
            fix.setLongitude(77.20);
            fix.setSpeed(metresPerSecond);
            fix.setBearing(0);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle(50);
        }
    }
}
