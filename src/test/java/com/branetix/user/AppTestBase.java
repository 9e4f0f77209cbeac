package com.branetix.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkManagerImpl;

import app.device.power.PowerSaveChecker;

import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
}
