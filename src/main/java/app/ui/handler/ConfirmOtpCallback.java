package app.ui.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.branetix.user.view.fragment.ConfirmOTPFragment;

import app.common.SmsBroadcastReceiver;

/**
 * Keeps the confirm-OTP fragment for SMS receiver events.
 */
public class ConfirmOtpCallback implements SmsBroadcastReceiver.Listener {
    public final ConfirmOTPFragment fragment;

    public ConfirmOtpCallback(ConfirmOTPFragment confirmOTPFragment) {
        this.fragment = confirmOTPFragment;
    }

    /**
     * Shows the consent prompt; its result comes back to the fragment under request code 1.
     */
    @Override
    public void onSuccess(Intent consentIntent) {
        if (consentIntent == null) {
            return;
        }
        try {
            fragment.startActivityForResult(consentIntent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The wait timed out; the PIN is then typed by hand.
     */
    @Override
    public void onFailure() {
    }
}
