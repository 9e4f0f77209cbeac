package app.ui.handler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.branetix.user.view.fragment.ConfirmOTPFragment;

public class ConfirmOtpSuccessListener implements OnSuccessListener {
    public ConfirmOtpSuccessListener(ConfirmOTPFragment confirmOTPFragment) {
    }

    /**
     * The result carries no value, and nothing else happens.
     */
    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
    }
}
