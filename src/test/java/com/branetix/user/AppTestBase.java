package com.branetix.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkManagerImpl;

import app.device.power.PowerSaveChecker;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the REST stand-in on a loopback port and starts the app the way a launcher does. */
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Starts the manifest's content providers (Firebase, WorkManager) as the Android host does when
     * it starts the app's process; their statics from an earlier test's process are dropped first.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void startProviders() throws Exception {
        FirebaseApp.clearInstancesForTest();
        WorkManagerImpl.setDelegate(null);
        PowerSaveChecker.oemHandler = null;
        ProviderInfo[] providers = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Resolves the manifest's MAIN/LAUNCHER activity and starts it. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        ResolveInfo launcher = context().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context(), launcher.activityInfo.name);
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        return Robolectric.buildActivity(type, main).setup();
    }

    /** The page that the activity's navigation host shows, or null. */
    protected static Fragment page(Activity activity) {
        for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                return page;
            }
        }
        return null;
    }

    /**
     * Lets time pass, on the clock and for real: the app's timers and network calls run on RxJava's
     * threads and post back to the main looper, which runs what falls due.
     */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Idles until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
    }

    /** The app's stored values ("Kompete"). */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("Kompete", Context.MODE_PRIVATE);
    }

    /** The device on Wi-Fi, or without a network. */
    protected static void online(boolean online) {
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!online ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /** Posts a form to the REST stand-in, with the bearer token if there is one; its JSON answer. */
    protected static JsonObject post(String path, String form, String token) throws Exception {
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

    /** The access token in the stand-in's answer. */
    protected static String token(JsonObject answer) {
        return answer.getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Registers the device with the stand-in and stores what IntroRegisterObserver stores; its token. */
    protected static String registered(String deviceId, String pushToken) throws Exception {
        String token = token(post("device_register.php?method=DEVICEREGISTER", "device_id=" + deviceId + "&push_token=" + pushToken, null));
        prefs().edit().putString(context().getString(R.string.token), token)
                .putBoolean(context().getString(R.string.is_device_registered), true).commit();
        return token;
    }

    /** Verifies the phone with the stand-in (the SMS code read from its network); the verified token. */
    protected static String verified(String phone, String token) throws Exception {
        String number = "phone_number=" + phone.replace("+", "%2B");
        post("device_register.php?method=REGISTEROTP", number + "&response=captcha", token);
        String[] otp = server.otps.get(phone);
        return token(post("device_register.php?method=VERIFYOTP", number + "&verification_id=" + otp[0] + "&otp_code=" + otp[1], token));
    }

    /** The shown view under this one whose text is the given text, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Taps the shown view with this text in the activity's window. */
    protected static void click(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        idle(100);
    }

    /** The Play services host's location settings check, which finds the settings satisfied. */
    protected static SettingsClient settingsSatisfied(Context context) {
        return new SettingsClient(context) {
            @Override
            public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
                return Tasks.forResult(new LocationSettingsResponse());
            }
        };
    }

    /** The fused location provider: keeps the callbacks it is asked to feed in the given list. */
    protected static FusedLocationProviderClient fusedProvider(Context context, List<LocationCallback> requests) {
        return new FusedLocationProviderClient(context) {
            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
                requests.add(callback);
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                requests.remove(callback);
                return Tasks.forResult(null);
            }
        };
    }
}
