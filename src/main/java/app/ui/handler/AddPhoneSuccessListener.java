/*
 * Receives a successful reCAPTCHA result, stores its token in the session view model's userName
 * field and asks the fragment to request the OTP.
 */
package app.ui.handler;

import androidx.databinding.ObservableField;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.branetix.user.view.fragment.AddPhoneFragment;

import app.vehicle.viewmodel.SessionViewModel;

public class AddPhoneSuccessListener implements OnSuccessListener {
    public final AddPhoneFragment fragment;

    public AddPhoneSuccessListener(AddPhoneFragment addPhoneFragment) {
        this.fragment = addPhoneFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        String tokenResult = ((SafetyNetApi.RecaptchaTokenResponse) obj).getTokenResult();
        // An empty token stops here, so requestOtp runs only with a non-empty token.
        if (!tokenResult.isEmpty()) {
            AddPhoneFragment addPhoneFragment = this.fragment;
            ObservableField<String> observableField = ((SessionViewModel) addPhoneFragment.viewModel).userName;
            // The token is written before requestOtp is called, so the field already holds it when
            // that method runs.
            observableField.set(tokenResult);
            this.fragment.requestOtp();
        }
    }
}
