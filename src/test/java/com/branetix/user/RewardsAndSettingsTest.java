package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.activity.ScratchCardActivity;

/** Issue 11: scratch card, rating, settings and background alerts, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndSettingsTest extends AppTestBase {

    private static final String DEVICE = "j11-device";

    @Test
    public void scratchCardClaimsTheRewardAndEarnMoreOpensPois() throws Exception {
        offerCard("1", "40", "1");
        DashboardActivity dashboard = dashboard();
        View card = dashboard.findViewById(R.id.card_scratch);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        ScratchCardActivity scratch = started(dashboard, ScratchCardActivity.class);
        assertTrue(text(scratch).contains("40"));

        scratch(scratch);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(scratch.getString(R.string.earn_more_by_poi_message),
                ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
        assertEquals(Boolean.TRUE, server.scratchCards.get(0).get("claimed"));
        assertEquals(1, prefs().getInt(scratch.getString(R.string.scratch_count), 0));

        dialog.findViewById(R.id.txt_ok_got_it).performClick();
        assertEquals(PointOfInterestActivity.class.getName(),
                shadowOf(scratch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scratch.isFinishing());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("Kompete", Context.MODE_PRIVATE);
    }

    /** Registers this device with the backend and stores what IntroRegisterObserver stores, plus a vehicle. */
    private static void registered() throws Exception {
        String body = post("device_register.php?method=DEVICEREGISTER", "device_id=" + DEVICE);
        String token = body.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
        prefs().edit()
                .putString(context().getString(R.string.token), token)
                .putBoolean(context().getString(R.string.is_device_registered), true)
                .putString(context().getString(R.string.vehicle_id), "1")
                .commit();
    }

    private static void offerCard(String id, String amount, String type) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("scratch_id", id);
        card.put("amount", amount);
        card.put("type", type);
        card.put("user", DEVICE);
        card.put("claimed", false);
        server.scratchCards.add(card);
    }

    /** Starts the app from its launcher and follows it to the dashboard. */
    private static DashboardActivity dashboard() throws Exception {
        registered();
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

    /** All visible text of an activity's window. */
    private static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
