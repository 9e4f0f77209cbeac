package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.branetix.user.fcm.MyFirebaseMessagingService;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.fragment.ActivityPermissionFragment;
import com.branetix.user.view.fragment.BackgroundLocationPermissionFragment;
import com.branetix.user.view.fragment.IntroFragment;
import com.branetix.user.view.fragment.LanguageSelectionFragment;
import com.branetix.user.view.fragment.LocationPermissionFragment;
import com.branetix.user.view.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import app.common.PreferenceStore;

/** Onboarding from the language page to the dashboard, walked from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends AppTestBase {

    private FragmentActivity activity;

    @Test
    public void chosenLanguageIsAppliedSavedAndPreselected() throws Exception {
        toLanguagePage();
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_english)).isChecked());
        tap("हिन्दी");
        tap(context().getString(R.string.next));
        waitFor(() -> page(activity) instanceof IntroFragment);
        assertEquals("hi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> page(activity) instanceof LanguageSelectionFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_hindi)).isChecked());
    }

    @Test
    public void vendorBatteryScreenIsOfferedOnceAndNotNowMovesOn() throws Exception {
        toBatteryDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> page(activity) instanceof IntroFragment);

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> page(activity) instanceof LanguageSelectionFragment);
        tap(context().getString(R.string.next));
        waitFor(() -> page(activity) instanceof IntroFragment);
        assertTrue(page(activity) instanceof IntroFragment);
    }

    @Test
    public void vendorBatteryDialogOpensTheSettingsAndMovesOn() throws Exception {
        toBatteryDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> page(activity) instanceof IntroFragment);
        assertTrue(page(activity) instanceof IntroFragment);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void termsOpenInTheWebViewPageAndBackReturns() throws Exception {
        toIntroPage();
        tap(context().getString(R.string.terms_and_conditions));
        waitFor(() -> page(activity) instanceof WebViewFragment);
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "www.service.example/terms", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.img_back).performClick();
        waitFor(() -> page(activity) instanceof IntroFragment);
        assertTrue(page(activity) instanceof IntroFragment);
    }

    @Test
    public void registeringStoresTheTokenAndOpensTheLocationPage() throws Exception {
        toLocationPage();
        PreferenceStore prefs = new PreferenceStore(context());
        assertTrue(prefs.getBoolean(context().getString(R.string.is_device_registered)));
        assertFalse(prefs.getString(context().getString(R.string.token)).isEmpty());
        Map<String, String> sent = server.devices.get(prefs.getString(context().getString(R.string.device_id)));
        assertEquals("push-token-1", sent.get("push_token"));
        assertEquals("en", sent.get("language"));
        assertEquals(Build.MODEL + "-" + Build.VERSION.RELEASE, sent.get("device_name"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sent.get("os_version"));
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        toIntroPage();
        tap(context().getString(R.string.yes_i_want_to_help));
        waitFor(() -> shows("Push token is required"));
        assertTrue(shows("Push token is required"));
        assertTrue(page(activity) instanceof IntroFragment);
    }

    @Test
    public void noAnswerShowsServerNotConnected() throws Exception {
        playPushToken();
        toIntroPage();
        String base = server.baseUrl();
        server.stop();
        System.setProperty("intents.server", base);
        try {
            tap(context().getString(R.string.yes_i_want_to_help));
            waitFor(() -> shows(context().getString(R.string.server_not_connected)));
            assertTrue(shows(context().getString(R.string.server_not_connected)));
        } finally {
            server.start(0);
        }
    }

    @Test
    public void noNetworkShowsTheNoNetworkMessage() throws Exception {
        toIntroPage();
        shadowOf((ConnectivityManager) context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(context().getString(R.string.yes_i_want_to_help));
        idle(200);
        assertTrue(shows(context().getString(R.string.no_network_connection)));
    }

    @Test
    public void grantedLocationLeadsToTheBackgroundPageAndBackReturns() throws Exception {
        toLocationPage();
        answerLocationPrompt(PackageManager.PERMISSION_GRANTED);
        waitFor(() -> page(activity) instanceof BackgroundLocationPermissionFragment);
        assertTrue(page(activity) instanceof BackgroundLocationPermissionFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> page(activity) instanceof LocationPermissionFragment);
        assertTrue(page(activity) instanceof LocationPermissionFragment);
    }

    @Test
    public void deniedPermissionsStillFinishOnTheDashboard() throws Exception {
        toLocationPage();
        answerLocationPrompt(PackageManager.PERMISSION_DENIED);
        waitFor(() -> page(activity) instanceof ActivityPermissionFragment);
        tap(context().getString(R.string.request_permission));
        answer(Manifest.permission.ACTIVITY_RECOGNITION, PackageManager.PERMISSION_DENIED);
        assertOnDashboard();
    }

    @Test
    public void backgroundFromSettingsThenActivityGrantFinishesOnTheDashboard() throws Exception {
        toLocationPage();
        answerLocationPrompt(PackageManager.PERMISSION_GRANTED);
        waitFor(() -> page(activity) instanceof BackgroundLocationPermissionFragment);
        tap(context().getString(R.string.request_permission));
        positive();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // the user grants it in the settings screen and comes back
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        tap(context().getString(R.string.request_permission));
        waitFor(() -> page(activity) instanceof ActivityPermissionFragment);
        tap(context().getString(R.string.request_permission));
        answer(Manifest.permission.ACTIVITY_RECOGNITION, PackageManager.PERMISSION_GRANTED);
        assertOnDashboard();
    }

    private void toLanguagePage() throws Exception {
        activity = (FragmentActivity) launch().get();
        waitFor(() -> page(activity) instanceof LanguageSelectionFragment);
    }

    /** A vendor battery screen is installed; the first continue offers it. */
    private android.app.AlertDialog toBatteryDialog() throws Exception {
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerHideModeActivity"));
        toLanguagePage();
        tap(context().getString(R.string.next));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void toIntroPage() throws Exception {
        toLanguagePage();
        tap(context().getString(R.string.next));
        waitFor(() -> page(activity) instanceof IntroFragment);
    }

    private void toLocationPage() throws Exception {
        playPushToken();
        toIntroPage();
        tap(context().getString(R.string.yes_i_want_to_help));
        waitFor(() -> page(activity) instanceof LocationPermissionFragment);
        assertTrue(page(activity) instanceof LocationPermissionFragment);
    }

    /** Firebase hands the app its push token. */
    private static void playPushToken() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
    }

    /** Continue, the rationale's positive button, then the system prompt answered. */
    private void answerLocationPrompt(int result) throws Exception {
        tap(context().getString(R.string.request_permission));
        positive();
        answer(Manifest.permission.ACCESS_FINE_LOCATION, result);
    }

    private void positive() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The system permission prompt: the last request, answered for all its permissions. */
    private void answer(String expected, int result) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(expected, request.requestedPermissions[0]);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
    }

    private void assertOnDashboard() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void tap(String text) throws Exception {
        click(activity, text);
    }

    private boolean shows(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
