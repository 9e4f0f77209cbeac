package app.ui.handler;

import com.branetix.user.view.fragment.ConfirmOTPFragment;

public class ConfirmOtpFailureListener implements i.f.a.b.n.d {
    public ConfirmOtpFailureListener(ConfirmOTPFragment confirmOTPFragment) {
    }

    /**
     * Failures are ignored, and nothing is logged or shown.
     */
    @Override
    public void onFailure(Exception exc) {
    }
}
