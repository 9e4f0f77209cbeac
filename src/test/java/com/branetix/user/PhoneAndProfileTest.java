package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.SignUpActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;
import com.branetix.user.view.fragment.AddPhoneFragment;
import com.branetix.user.view.fragment.ConfirmOTPFragment;

/** Phone verification and the driver's profile, from the dashboard's profile button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneAndProfileTest.ShadowSafetyNetClient.class)
public class PhoneAndProfileTest extends AppTestBase {

    private static Activity dashboard;

    /** Plays Play services' reCAPTCHA: the app's request waits for the test to answer it. */
    @Implements(SafetyNetClient.class)
    public static class ShadowSafetyNetClient {
        static TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> check;

        @Implementation
        protected Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
            check = new TaskCompletionSource<>();
            return check.getTask();
        }

        static void pass(String token) {
            SafetyNetApi.RecaptchaTokenResponse response = new SafetyNetApi.RecaptchaTokenResponse();
            response.setResult(new SafetyNetApi.RecaptchaTokenResult() {
                public String getTokenResult() { return token; }
                public Status getStatus() { return Status.RESULT_SUCCESS; }
            });
            check.setResult(response);
        }
    }

    @Test
    public void addPhone() throws Exception {
        Activity verify = verifyPhone();
        AddPhoneFragment page = (AddPhoneFragment) page(verify);
        page.binding.editText.setText("98765");
        page.binding.submitButton.performClick();
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        page.binding.editText.setText("0/919876543210");
        page.binding.submitButton.performClick();
        waitFor(() -> find(verify, "Invalid phone number") != null);
        assertTrue(find(verify, "Invalid phone number") != null);
        online(false);
        page.binding.submitButton.performClick();
        waitFor(() -> find(verify, verify.getString(R.string.no_network_connection)) != null);
        assertTrue(find(verify, verify.getString(R.string.no_network_connection)) != null);
        online(true);
        int port = new URL(server.baseUrl()).getPort();
        server.stop();
        page.binding.submitButton.performClick();
        waitFor(() -> find(verify, verify.getString(R.string.server_not_connected)) != null);
        server.start(port);
        assertTrue(find(verify, verify.getString(R.string.server_not_connected)) != null);
        enterPhone(verify);
        assertTrue(server.otps.containsKey("+919876543210"));
        page(verify).requireView().findViewById(R.id.layout_back).performClick();
        waitFor(() -> page(verify) instanceof AddPhoneFragment);
        page(verify).requireView().findViewById(R.id.img_back).performClick();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void confirmOtp() throws Exception {
        Activity verify = verifyPhone();
        enterPhone(verify);
        ConfirmOTPFragment page = (ConfirmOTPFragment) page(verify);
        String deviceToken = prefs().getString(verify.getString(R.string.token), null);
        page.binding.button.performClick();
        assertEquals("Enter valid otp", ShadowToast.getTextOfLatestToast());
        String code = server.otps.get("+919876543210")[1];
        page.binding.pinView.setText(code.equals("0000") ? "1111" : "0000");
        page.binding.button.performClick();
        waitFor(() -> find(verify, "Invalid OTP") != null);
        assertTrue(find(verify, "Invalid OTP") != null);
        online(false);
        page.binding.button.performClick();
        waitFor(() -> find(verify, verify.getString(R.string.no_network_connection)) != null);
        online(true);
        page.binding.pinView.setText("123");
        assertFalse(page.binding.button.isEnabled());
        // the SMS arrives: Play services, holding the sender permission, asks the user's consent,
        // the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        Intent consent = new Intent("consent");
        context().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        idle(100);
        assertEquals(consent, shadowOf(verify).getNextStartedActivityForResult().intent);
        shadowOf(verify).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + code + ". Do not share it."));
        assertEquals(code, page.binding.pinView.getText().toString());
        assertTrue(page.binding.button.isEnabled());
        page.binding.button.performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivityForResult() != null);
        Intent signUp = shadowOf(verify).getNextStartedActivityForResult().intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("+919876543210", prefs().getString(verify.getString(R.string.phone_number_verified), null));
        assertNotEquals(deviceToken, prefs().getString(verify.getString(R.string.token), null));
        shadowOf(verify).receiveResult(signUp, Activity.RESULT_OK, null);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void profile() throws Exception {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, verifiedPhone()).setup().get();
        Spinner make = (Spinner) field(signUp, R.id.card_make_brand);
        Spinner model = (Spinner) field(signUp, R.id.card_model);
        waitFor(() -> make.getAdapter() != null);
        assertEquals("+919876543210", ((TextView) field(signUp, R.id.card_paytm_number)).getText().toString());
        tap(signUp.findViewById(R.id.img_other_vehicle));
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.card_company_name).getVisibility());
        tap(signUp.findViewById(R.id.img_own_vehicle));
        assertEquals(View.GONE, signUp.findViewById(R.id.card_company_name).getVisibility());
        View create = signUp.findViewById(R.id.btn_create_my_profile);
        create.performClick();
        assertEquals(signUp.getString(R.string.validation_choose_image), ShadowToast.getTextOfLatestToast());
        // the user picks a photo
        signUp.findViewById(R.id.profile_image_container).performClick();
        Intent picker = shadowOf(signUp).getNextStartedActivityForResult().intent;
        File photo = new File(signUp.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra.file_path", photo.getPath()));
        idle(100);
        assertEquals(View.GONE, ((ViewGroup) signUp.findViewById(R.id.profile_image_container)).getChildAt(1).getVisibility());
        create.performClick();
        assertEquals(signUp.getString(R.string.validation_enter_name), ShadowToast.getTextOfLatestToast());
        ((TextView) field(signUp, R.id.card_name)).setText("Ravi");
        make.setSelection(1);
        idle(100);
        assertEquals(1, model.getAdapter().getCount());
        make.setSelection(0);
        idle(100);
        assertEquals(2, model.getAdapter().getCount());
        create.performClick();
        assertEquals(signUp.getString(R.string.validation_enter_registration_number), ShadowToast.getTextOfLatestToast());
        ((TextView) field(signUp, R.id.card_registration_number)).setText("TN01AB1234");
        tap(signUp.findViewById(R.id.img_other_vehicle));
        create.performClick();
        assertEquals(signUp.getString(R.string.validation_enter_company_or_owner_name), ShadowToast.getTextOfLatestToast());
        tap(signUp.findViewById(R.id.img_own_vehicle));
        String token = prefs().getString(signUp.getString(R.string.token), null);
        create.performClick();
        waitFor(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertNotEquals(token, prefs().getString(signUp.getString(R.string.token), null));
        assertEquals(4, server.profileImages.get("+919876543210").length);
        // the profile button now opens the profile, filled in from the backend
        dashboard.findViewById(R.id.fab_profile).performClick();
        Activity again = Robolectric.buildActivity(SignUpActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) field(again, R.id.card_name)).length() > 0);
        assertEquals("Ravi", ((TextView) field(again, R.id.card_name)).getText().toString());
        assertEquals("TN01AB1234", ((TextView) field(again, R.id.card_registration_number)).getText().toString());
        tap(again.findViewById(R.id.img_back));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        online(false);
        dashboard.findViewById(R.id.fab_profile).performClick();
        Activity offline = Robolectric.buildActivity(SignUpActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitFor(() -> find(offline, offline.getString(R.string.no_network_connection)) != null);
        assertTrue(find(offline, offline.getString(R.string.no_network_connection)) != null);
    }

    @Test
    public void tokenRefresh() throws Exception {
        Intent profile = verifiedPhone();
        String token = prefs().getString(context().getString(R.string.token), null);
        server.expireTokens();
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, profile).setup().get();
        waitFor(() -> ((Spinner) field(signUp, R.id.card_make_brand)).getAdapter() != null);
        assertEquals(2, ((Spinner) field(signUp, R.id.card_make_brand)).getAdapter().getCount());
        assertNotEquals(token, prefs().getString(context().getString(R.string.token), null));
        // the backend ends the session (403, success 5): the stored session is cleared
        server.endSessions();
        dashboard.findViewById(R.id.fab_profile).performClick();
        Activity ended = Robolectric.buildActivity(SignUpActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitFor(() -> find(ended, "Session ended, please register again") != null);
        assertTrue(find(ended, "Session ended, please register again") != null);
        assertTrue(prefs().getAll().isEmpty());
    }

    private static void tap(View view) throws InterruptedException {
        view.performClick();
        idle(100);
    }

    /** The input inside one of the sign-up form's cards. */
    private static View field(Activity signUp, int card) {
        return ((ViewGroup) signUp.findViewById(card)).getChildAt(0);
    }

    /** From the dashboard's profile button through the phone's verification: the sign-up it opens. */
    private static Intent verifiedPhone() throws Exception {
        Activity verify = verifyPhone();
        enterPhone(verify);
        ((ConfirmOTPFragment) page(verify)).binding.pinView.setText(server.otps.get("+919876543210")[1]);
        ((ConfirmOTPFragment) page(verify)).binding.button.performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivityForResult() != null);
        return shadowOf(verify).getNextStartedActivityForResult().intent;
    }

    /** Types a valid number on the add-phone page and passes the reCAPTCHA check it asks for. */
    private static void enterPhone(Activity verify) throws Exception {
        AddPhoneFragment page = (AddPhoneFragment) page(verify);
        page.binding.editText.setText("9876543210");
        ShadowSafetyNetClient.check = null;
        page.binding.submitButton.performClick();
        waitFor(() -> ShadowSafetyNetClient.check != null);
        ShadowSafetyNetClient.pass("captcha-token");
        waitFor(() -> page(verify) instanceof ConfirmOTPFragment);
        assertTrue(page(verify) instanceof ConfirmOTPFragment);
    }

    /**
     * A device that registered earlier (stored as IntroRegisterObserver stores it) opens the app,
     * goes to the dashboard and taps the profile button.
     */
    private static Activity verifyPhone() throws Exception {
        registered("test-device", "test-push");
        prefs().edit().putString(context().getString(R.string.device_id), "test-device").commit();
        Activity setup = launch().get();
        waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        dashboard.findViewById(R.id.fab_profile).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).clearNextStartedActivities();
        assertEquals(VerifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
    }

    /** The shown view with this text (the page's or a snackbar's), or null. */
    private static View find(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Unlike find(View, String), also looks into hidden groups: the visible text view with this text, or null. */
    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
