package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import com.branetix.user.view.activity.BackgroundAlertActivity;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.activity.ScratchCardActivity;
import com.branetix.user.view.activity.SettingsActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;

/** Scratch card, rating, settings and background alerts, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndSettingsTest extends AppTestBase {

    private static final String DEVICE = "j11-device";
    private static NetworkInfo network;

    @Before
    public void registeredDevice() throws Exception {
        server.scratchCards.clear();
        server.rewardsStatus = -1;
        registered();
    }

    @Test
    public void scratchCardClaimsTheRewardAndEarnMoreOpensPois() throws Exception {
        offerCard("40", "1");
        ScratchCardActivity scratch = openCard(dashboard());
        assertTrue(text(scratch).contains("Rs. 40"));

        scratch(scratch);
        Dialog dialog = dialog(scratch.getString(R.string.earn_more_by_poi_message));
        assertEquals(true, server.scratchCards.get(0).get("claimed"));
        assertEquals(1, prefs().getInt(scratch.getString(R.string.scratch_count), -1));
        // scratching on past a quarter claims nothing more
        View card = scratch.findViewById(R.id.scratch_view);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, card.getHeight() / 2f, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, card.getWidth(), card.getHeight() / 2f, 0));
        idle(500);
        assertFalse(shows(scratch.getWindow().getDecorView(), "Scratch card already claimed"));

        dialog.findViewById(R.id.txt_ok_got_it).performClick();
        assertEquals(PointOfInterestActivity.class.getName(),
                shadowOf(scratch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scratch.isFinishing());
    }

    @Test
    public void withoutProfileTheButtonLeadsToVerificationAndTheClaimFollowsThenItShares() throws Exception {
        offerCard("25", "2");
        prefs().edit().putInt(context().getString(R.string.scratch_count), 3).commit();
        ScratchCardActivity scratch = openCard(dashboard());
        scratch(scratch);
        waitFor(() -> text(scratch).contains("You won Rs. 25"));
        assertEquals(0, prefs().getInt(scratch.getString(R.string.scratch_count), -1));

        Button button = scratch.findViewById(R.id.btn_scratch);
        assertEquals(scratch.getString(R.string.create_profile), button.getText().toString());
        button.performClick();
        ShadowActivity.IntentForResult verify = shadowOf(scratch).getNextStartedActivityForResult();
        assertEquals(VerifyPhoneActivity.class.getName(), verify.intent.getComponent().getClassName());

        signedUp("+919876543210");
        shadowOf(scratch).receiveResult(verify.intent, Activity.RESULT_OK, null);
        waitFor(() -> button.getText().toString().equals(scratch.getString(R.string.tell_your_friends)));
        assertEquals(1, prefs().getInt(scratch.getString(R.string.scratch_count), -1));
        assertEquals("+919876543210", server.scratchCards.get(0).get("user"));

        button.performClick();
        Intent chooser = started(scratch, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(scratch.getString(R.string.sratch_card_share_text, 25), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anonymousSendsTheRewardsStatusAndClosesOnlyWhenOnline() throws Exception {
        offerCard("10", "2");
        ScratchCardActivity scratch = openCard(dashboard());
        View anonymous = scratch.findViewById(R.id.txt_anonymous);

        offline(true);
        anonymous.performClick();
        waitFor(() -> text(scratch).contains(scratch.getString(R.string.no_network_connection)));
        assertEquals(-1, server.rewardsStatus);
        offline(false);
        anonymous.performClick();
        waitFor(scratch::isFinishing);
        assertEquals(1, server.rewardsStatus);
        assertEquals(Activity.RESULT_OK, shadowOf(scratch).getResultCode());
    }

    @Test
    public void secondScratchAfterAWeekAsksForARatingAndRateOpensTheStore() throws Exception {
        DashboardActivity dashboard = scratchAndReturn(8);
        dialog(dashboard.getString(R.string.rate_message)).findViewById(android.R.id.button1).performClick();
        idle(50);
        Intent store = started(dashboard, Intent.ACTION_VIEW);
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + dashboard.getPackageName(), store.getDataString());
    }

    @Test
    public void noThanksStoresWhenTheRatingWasAsked() throws Exception {
        DashboardActivity dashboard = scratchAndReturn(-1);
        long before = System.currentTimeMillis();
        dialog(dashboard.getString(R.string.rate_message)).findViewById(android.R.id.button2).performClick();
        idle(50);
        assertTrue(prefs().getLong(dashboard.getString(R.string.rate_us_last_shown), 0) >= before);
    }

    @Test
    public void settingsStoreVoiceAlertsAndEveryAlertOptionTheOppositeAfterItsInfo() throws Exception {
        DashboardActivity dashboard = dashboard();
        SettingsActivity settings = settings(dashboard);
        CompoundButton voice = settings.findViewById(R.id.toggle_voice_alerts);
        assertTrue(voice.isChecked());
        voice.performClick();
        assertFalse(prefs().getBoolean(settings.getString(R.string.enable_voice_alert), true));

        int[][] options = {
                {R.id.rbtn_alert_timings_night_only, R.id.rbtn_alert_timings_always, R.string.alert_timing_night_only_enabled},
                {R.id.rbtn_alert_frequency_intelligent, R.id.rbtn_alert_frequency_always, R.string.alert_frequency_intelligent_enabled},
                {R.id.rbtn_alert_range_adaptive, R.id.rbtn_alert_range_standard, R.string.alert_range_adaptive_enabled},
                {R.id.rbtn_alert_speeds_adaptive, R.id.rbtn_alert_speeds_always, R.string.alert_speed_adaptive_enabled}};
        for (int[] option : options) {
            String key = settings.getString(option[2]);
            settings.findViewById(option[0]).performClick();
            assertTrue(key, prefs().getBoolean(key, false));
            settings.findViewById(option[1]).performClick();
            Dialog info = dialog(settings.getString(R.string.alert_generic_enabled_info));
            assertTrue(key, prefs().getBoolean(key, false));
            info.findViewById(R.id.txt_ok_got_it).performClick();
            assertFalse(key, prefs().getBoolean(key, true));
            assertFalse(info.isShowing());
        }
        settings.findViewById(R.id.rbtn_alert_timings_night_only).performClick();
        settings.finish();

        SettingsActivity again = settings(dashboard);
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_voice_alerts)).isChecked());
        for (int id : new int[]{R.id.rbtn_alert_timings_night_only, R.id.rbtn_alert_frequency_always,
                R.id.rbtn_alert_range_standard, R.id.rbtn_alert_speeds_always}) {
            assertTrue(((CompoundButton) again.findViewById(id)).isChecked());
        }
    }

    @Test
    public void vehicleTypeDialogStoresTheChosenTypeAndRetryRepeatsWhatFailedOffline() throws Exception {
        SettingsActivity settings = settings();
        offline(true);
        settings.findViewById(R.id.layout_vehicle_ype).performClick();
        idle(100);
        Dialog dialog = ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("VehicleSelectionFragment")).getDialog();
        View retry = dialog.findViewById(R.id.btn_retry);
        RecyclerView list = dialog.findViewById(R.id.vehicle_list_recyclerview);
        assertTrue(retry.isShown());
        offline(false);
        retry.performClick();
        waitFor(() -> list.getChildCount() == 4);
        assertTrue(text(list).contains("Truck"));

        offline(true);
        list.getChildAt(1).performClick();
        waitFor(retry::isShown);
        offline(false);
        retry.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("2", prefs().getString(settings.getString(R.string.vehicle_id), ""));
        assertEquals("2", server.vehicleTypes.get(DEVICE));
        assertTrue(text(settings).contains("Truck"));
    }

    @Test
    public void backgroundAlertsShowTheVendorNotesAndOpenTheVendorScreens() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        ComponentName powerSaving = new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerHideModeActivity");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(powerSaving);
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(autoStart);

        SettingsActivity settings = settings();
        View entry = settings.findViewById(R.id.layout_enable_background_alerts);
        assertTrue(entry.isShown());
        entry.performClick();
        BackgroundAlertActivity alerts = started(settings, BackgroundAlertActivity.class);
        String shown = text(alerts);
        assertTrue(shown, shown.contains(alerts.getString(R.string.current_phone, "Xiaomi")));
        String app = alerts.getString(R.string.app_name);
        assertTrue(shown, shown.contains(alerts.getString(R.string.power_saving_note, app, "Xiaomi")));
        assertTrue(shown, shown.contains(alerts.getString(R.string.auto_start_note, app, "Xiaomi")));

        alerts.findViewById(R.id.btn_battery_manager).performClick();
        assertEquals(powerSaving, shadowOf(alerts).getNextStartedActivity().getComponent());
        alerts.findViewById(R.id.btn_auto_start).performClick();
        assertEquals(autoStart, shadowOf(alerts).getNextStartedActivity().getComponent());
    }

    @Test
    public void monthlyEarningsCardOpensTheBatterySettingsDialog() throws Exception {
        signedUp("+919876543211");
        DashboardActivity dashboard = dashboard();
        BottomSheetBehavior.from(dashboard.binding.bottomSheet.sheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView months = dashboard.findViewById(R.id.monthly_earnings_list);
        waitFor(() -> months.getChildCount() > 0);
        tappable(months.getChildAt(0)).performClick();
        dialog(dashboard.getString(R.string.dialog_battery_message)).findViewById(android.R.id.button1).performClick();
        idle(50);
        started(dashboard, Settings.ACTION_SETTINGS);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * With one scratch behind it (and the last rating prompt the given days ago, or never), scratches
     * a second card, closes it and hands its result back to the dashboard.
     */
    private static DashboardActivity scratchAndReturn(int daysSincePrompt) throws Exception {
        offerCard("15", "2");
        SharedPreferences.Editor edit = prefs().edit().putInt(context().getString(R.string.scratch_count), 1);
        if (daysSincePrompt >= 0) {
            edit.putLong(context().getString(R.string.rate_us_last_shown), System.currentTimeMillis() - daysSincePrompt * 86400000L);
        }
        edit.commit();
        DashboardActivity dashboard = dashboard();
        ScratchCardActivity scratch = openCard(dashboard);
        scratch(scratch);
        waitFor(() -> prefs().getInt(context().getString(R.string.scratch_count), 0) == 2);
        scratch.findViewById(R.id.img_close).performClick();
        assertTrue(scratch.isFinishing());
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivityForResult().intent,
                shadowOf(scratch).getResultCode(), null);
        return dashboard;
    }

    /** Starts the app and opens the settings from the dashboard. */
    private static SettingsActivity settings() throws Exception {
        return settings(dashboard());
    }

    private static SettingsActivity settings(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.fab_settings).performClick();
        return started(dashboard, SettingsActivity.class);
    }

    /** Waits for the dashboard's scratch card, taps it and starts the screen it asks for. */
    private static ScratchCardActivity openCard(DashboardActivity dashboard) throws Exception {
        View card = dashboard.findViewById(R.id.card_scratch);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        return started(dashboard, ScratchCardActivity.class);
    }

    /** The showing dialog whose text holds the given text. */
    private static Dialog dialog(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && text(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        assertNotNull(text, found[0]);
        return found[0];
    }

    /** The next activity the given one started with this action, skipping others (permission requests). */
    private static Intent started(Activity from, String action) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    private static void offline(boolean offline) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (offline) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(offline ? null : network);
    }

    /**
     * Leaves the phone verified and a profile created, with the backend and in the stored values,
     * as the verification and sign-up screens leave them.
     */
    private static void signedUp(String phone) throws Exception {
        String verified = verified(phone, prefs().getString(context().getString(R.string.token), ""));
        String token = token(post("x.php?method=UPDATEPROFILE", "name=Driver", verified));
        prefs().edit()
                .putString(context().getString(R.string.token), token)
                .putBoolean(context().getString(R.string.profile_associated), true)
                .putString(context().getString(R.string.phone_number_verified), phone)
                .putBoolean(context().getString(R.string.profile_created), true)
                .commit();
    }

    /** Registers this device with the backend and stores what IntroRegisterObserver stores, plus a vehicle. */
    private static void registered() throws Exception {
        registered(DEVICE, "j11-push");
        prefs().edit().putString(context().getString(R.string.vehicle_id), "1").commit();
    }

    /** A card the backend offers this device, as it does after a trip of a kilometre or more. */
    private static void offerCard(String amount, String type) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("scratch_id", String.valueOf(server.scratchCards.size() + 1));
        card.put("amount", amount);
        card.put("type", type);
        card.put("user", DEVICE);
        card.put("claimed", false);
        server.scratchCards.add(card);
    }

    /** Starts the app from its launcher and follows it to the dashboard. */
    private static DashboardActivity dashboard() throws Exception {
        Activity launcher = launch().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return started(launcher, DashboardActivity.class);
    }

    /** Starts the activity the given one asked for, as the host does. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drags a finger over the card in two strokes: about a third of it is wiped. */
    private static void scratch(Activity activity) throws InterruptedException {
        idle(100);
        View view = activity.findViewById(R.id.scratch_view);
        float w = view.getWidth(), h = view.getHeight();
        float[][] path = {{0, h / 12}, {w, h / 12}, {w, h / 4}, {0, h / 4}};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, path[i][0], path[i][1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, h / 4, 0));
    }

    /** The first shown view under the root that reacts to a tap. */
    private static View tappable(View view) {
        if (view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All visible text of an activity's window. */
    private static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
