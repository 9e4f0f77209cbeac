/*
 * Receives a failed task for ConfirmOTPFragment and ignores both the exception and the fragment.
 */
package app.ui.handler;

import com.google.android.gms.tasks.OnFailureListener;
import com.branetix.user.view.fragment.ConfirmOTPFragment;

public class ConfirmOtpFailureListener implements OnFailureListener {
    public ConfirmOtpFailureListener(ConfirmOTPFragment confirmOTPFragment) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
