/*
 * Handles the server's answer to a phone validation request for AddPhoneFragment. It first stops
 * the loading state and the avatar animation, then picks one path: a reCAPTCHA check whose success
 * listener ends in requestOtp, a direct hand-off to the verify step when the server already
 * supplied a verification id, or a snackbar on failure.
 */
package app.ui.handler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.branetix.user.R;
import com.branetix.user.repository.model.ValidatePhoneResponse;
import com.branetix.user.view.fragment.AddPhoneFragment;

import app.ui.binding.EditTextBaseBinding;
import app.vehicle.viewmodel.SessionViewModel;

public final class AddPhoneResponseObserver implements Observer {
    public final AddPhoneFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Bundle bundle;
        AddPhoneFragment addPhoneFragment = this.fragment;
        ValidatePhoneResponse validatePhoneResponse = (ValidatePhoneResponse) obj;
        // Loading is cleared before any branch so the spinner stops even when nothing else
        // happens, as when data is null.
        addPhoneFragment.viewModel.setLoading(false);
        ((EditTextBaseBinding) addPhoneFragment.binding).avatarInclude.avatarView.setAnimating(false);
        if (validatePhoneResponse != null) {
            if (validatePhoneResponse.getSuccess().intValue() == 1) {
                if (validatePhoneResponse.getData() != null) {
                    // With enable equal to 1 the reCAPTCHA path runs; any other value tries the
                    // verification-id branch, and if that id is empty nothing further happens.
                    if (validatePhoneResponse.getData().getEnable().intValue() == 1) {
                        // verify with reCAPTCHA first, the success listener then requests the OTP
                        Context context = addPhoneFragment.context;
                        Task<SafetyNetApi.RecaptchaTokenResponse> task = SafetyNet.getClient(context)
                                .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY");
                        AddPhoneSuccessListener successListener = new AddPhoneSuccessListener(addPhoneFragment);
                        // Listeners run on the main thread, where AddPhoneSuccessListener sets the
                        // view model's userName and calls requestOtp.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AddPhoneFailureListener(addPhoneFragment));
                    } else if (!TextUtils.isEmpty(validatePhoneResponse.getData().getVerificationId())) {
                        ((SessionViewModel) addPhoneFragment.viewModel).userId.set(validatePhoneResponse.getData().getVerificationId());
                        // The verification id is stored in userId first, because
                        // ConfirmOtpClickListener later reads userId when sending the OTP; the
                        // bundle then flags the verify step for the listener.
                        bundle = new Bundle();
                        bundle.putString(addPhoneFragment.context.getString(R.string.flag), addPhoneFragment.context.getString(R.string.verify));
                        bundle.putString(addPhoneFragment.context.getString(R.string.page_flag), AddPhoneFragment.class.getSimpleName());
                        addPhoneFragment.listener.onResult(bundle);
                    }
                }
            } else {
                // A success value other than 1 shows the server's info text.
                addPhoneFragment.appHelper.showSnackbarText(((EditTextBaseBinding) addPhoneFragment.binding).getRoot(), validatePhoneResponse.getInfo(), 80);
            }
        } else {
            addPhoneFragment.appHelper.showSnackbarText(((EditTextBaseBinding) addPhoneFragment.binding).getRoot(), addPhoneFragment.getString(R.string.server_not_connected), 80);
        }
    }

    public AddPhoneResponseObserver(AddPhoneFragment addPhoneFragment) {
        this.fragment = addPhoneFragment;
    }
}
