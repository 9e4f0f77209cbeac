package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.common.PreferenceStore;

import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.fragment.LanguageSelectionFragment;
import com.branetix.user.view.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher intent: the splash, then onboarding or the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void unregisteredDeviceGoesFromTheSplashToTheLanguagePage() throws Exception {
        Activity activity = launch().get();
        assertTrue(page(activity) instanceof SplashFragment);
        waitFor(() -> !(page(activity) instanceof SplashFragment));
        assertTrue(page(activity) instanceof LanguageSelectionFragment);
    }

    @Test
    public void registeredDeviceGoesFromTheSplashToTheDashboard() throws Exception {
        new PreferenceStore(context()).putBoolean2(context().getString(R.string.is_device_registered), true);
        Activity activity = launch().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
