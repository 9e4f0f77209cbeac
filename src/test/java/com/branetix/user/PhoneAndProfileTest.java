package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;
import com.branetix.user.view.fragment.AddPhoneFragment;
import com.branetix.user.view.fragment.IntroFragment;
import com.branetix.user.view.fragment.LanguageSelectionFragment;

/** Issue 9: phone verification and the driver's profile, from the dashboard's profile button. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndProfileTest extends AppTestBase {

    @Test
    public void addPhone() throws Exception {
        Activity verify = verifyPhone();
        AddPhoneFragment page = (AddPhoneFragment) page(verify);
        page.binding.editText.setText("12345");
        page.binding.submitButton.performClick();
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        page.binding.editText.setText("9876543210");
        page.binding.submitButton.performClick();
        idle(3000);
        System.out.println("PAGE " + page(verify) + " otps " + server.otps.keySet());
    }

    /** Registers the device through the intro page, reopens the app and taps the profile button. */
    private Activity verifyPhone() throws Exception {
        Activity setup = launch().get();
        waitFor(() -> page(setup) instanceof LanguageSelectionFragment);
        click(setup, "Next");
        waitFor(() -> page(setup) instanceof IntroFragment);
        click(setup, "Next");
        waitFor(() -> !(page(setup) instanceof IntroFragment));
        Activity dashboard = launch().get();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        home.findViewById(R.id.fab_profile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(VerifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
