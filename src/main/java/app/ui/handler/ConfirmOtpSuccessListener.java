package app.ui.handler;

import com.branetix.user.view.fragment.ConfirmOTPFragment;

public class ConfirmOtpSuccessListener implements i.f.a.b.n.e {
    public ConfirmOtpSuccessListener(ConfirmOTPFragment confirmOTPFragment) {
    }

    /**
     * The result carries no value, and nothing else happens.
     */
    @Override
    public void g(Object obj) {
        Void result = (Void) obj;
    }
}
