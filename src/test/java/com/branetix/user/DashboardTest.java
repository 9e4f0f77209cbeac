package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.view.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    private SharedPreferences prefs() {
        return context().getSharedPreferences("Kompete", Context.MODE_PRIVATE);
    }

    /** Registers this device with the stand-in and stores what IntroRegisterObserver stores. */
    private void registered() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "device_register.php?method=DEVICEREGISTER").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("device_id=test-device".getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String token = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        prefs().edit().putString("token", token).putBoolean("is_device_registered", true).putString("Select your language", "en").commit();
    }

    /** From the launcher through the splash to the dashboard. */
    private DashboardActivity dashboard() throws Exception {
        Activity setup = launch().get();
        idle(2500);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    @Test
    public void vehicleType() throws Exception {
        registered();
        DashboardActivity activity = dashboard();
        RecyclerView list = activity.findViewById(R.id.vehicle_list_recyclerview);
        waitFor(() -> list.getAdapter() != null);
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "") + " vis=" + view.getVisibility()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
