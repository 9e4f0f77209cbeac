package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.alerts.LocationUpdateCallback;
import app.common.PreferenceStore;

import com.branetix.user.fcm.MyFirebaseMessagingService;
import com.branetix.user.service.IntentsAnamolyService;
import com.branetix.user.view.activity.DashboardActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/** After boot, activity transitions or the periodic check start the service; push messages and tokens. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversAndPushTest extends AppTestBase {

    @Test
    public void withActivityPermissionBootRegistersTransitionsAndEnteringAVehicleStartsTheService() throws Exception {
        app().grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        boot();
        PendingIntent registered = PendingIntent.getForegroundService(context(), 100,
                new Intent(context(), IntentsAnamolyService.class), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(registered);

        // Play services reports an IN_VEHICLE enter through the registered PendingIntent.
        Intent result = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(0, 0, SystemClock.elapsedRealtimeNanos()))), result,
                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        registered.send(context(), 0, result);
        Intent started = app().getNextStartedService();
        IntentsAnamolyService service = Robolectric.buildService(IntentsAnamolyService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.tripStarted);
        assertTrue(service.locationUpdatesActive);
    }

    @Test
    public void withoutActivityPermissionBootSchedulesThePeriodicCheckThatStartsAndEndsTheTrip() throws Exception {
        TripServiceTest.registered();
        app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceStore prefs = new PreferenceStore(context());
        prefs.saveString(context().getString(R.string.lastcheck_latitude), "28.50");
        prefs.saveString(context().getString(R.string.lastcheck_longitude), "77.10");
        boot();
        WorkInfo work = WorkManager.getInstance(context()).getWorkInfosForUniqueWork("periodicLocationCheckWorker").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // WorkManager runs the check; the worker starts the service, which asks for one fix.
        WorkManagerImpl.getInstance(context()).startWork(work.getId().toString());
        waitFor(() -> app().peekNextStartedService() != null);
        Intent check = app().getNextStartedService();
        ServiceController<IntentsAnamolyService> service = Robolectric.buildService(IntentsAnamolyService.class, check).create().startCommand(0, 1);
        // 2 km from the last check: the driver is on the move, a trip starts.
        new LocationUpdateCallback(service.get()).onLocationResult(fix(28.518));
        String key = context().getString(R.string.intents_trip_token);
        waitFor(() -> !TextUtils.isEmpty(prefs.getString(key)));
        String token = prefs.getString(key);
        assertTrue(server.trips.containsKey(token));

        // The next period's check finds the driver within 1 km of that fix: the trip ends, the service stops.
        service.withIntent(check).startCommand(0, 2);
        new LocationUpdateCallback(service.get()).onLocationResult(fix(28.520));
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(server.trips.get(token).containsKey("ended"));
        assertEquals("", prefs.getString(key));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheDashboard() throws Exception {
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com")
                .addData("title", "Road closed").addData("message", "NH 48 is closed near Gurgaon").build());
        Notification notification = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Road closed", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("NH 48 is closed near Gurgaon", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewPushTokenIsStoredAndSentToTheBackendWhenTheUserIsRegistered() throws Exception {
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onNewToken("push-token-2");
        assertEquals("push-token-2", new PreferenceStore(context()).getString(context().getString(R.string.fcm_token)));
        idle(300);
        assertFalse(server.pushTokens.contains("push-token-2"));

        TripServiceTest.registered();
        messaging.onNewToken("push-token-3");
        waitFor(() -> server.pushTokens.contains("push-token-3"));
        assertTrue(server.pushTokens.contains("push-token-3"));
    }

    /** The system's boot broadcast, delivered to the manifest's receivers. */
    private static void boot() {
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf((Application) context());
    }

    private static LocationResult fix(double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(77.10);
        location.setAccuracy(10);
        return LocationResult.create(Collections.singletonList(location));
    }
}
