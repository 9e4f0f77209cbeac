package com.branetix.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branetix.user.view.fragment.SplashFragment;

/**
 * The start command (README): starts the REST stand-in, launches the app from its launcher intent in
 * Robolectric, lets the splash run, and prints the screen the app is left on. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        waitFor(() -> !(page(activity) instanceof SplashFragment));
        System.out.println("Started " + activity.getClass().getName() + " against " + server.baseUrl());
        System.out.println("Page: " + page(activity).getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
