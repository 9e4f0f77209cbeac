package app.ui.handler;

import com.branetix.user.view.fragment.ConfirmOTPFragment;

import app.client.core.common.SmsReceiver;

/**
 * Keeps the confirm-OTP fragment for SMS receiver events.
 */
public class ConfirmOtpCallback implements SmsReceiver.Listener {
    public final ConfirmOTPFragment fragment;

    public ConfirmOtpCallback(ConfirmOTPFragment confirmOTPFragment) {
        this.fragment = confirmOTPFragment;
    }
}
