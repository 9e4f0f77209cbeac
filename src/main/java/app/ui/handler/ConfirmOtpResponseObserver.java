/*
 * Handles the OTP verification answer for ConfirmOTPFragment. It stops the loading state first. On
 * success it saves the access token and the profile flag when a token came back, stores the
 * verified phone number in +91 form and reports the page to the fragment's listener; otherwise it
 * shows a snackbar.
 */
package app.ui.handler;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseAccessToken;
import com.branetix.user.view.fragment.ConfirmOTPFragment;

import app.ui.binding.PinCodeBinding;
import app.vehicle.viewmodel.SessionViewModel;

public final class ConfirmOtpResponseObserver implements Observer {
    public final ConfirmOTPFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String str2;
        ConfirmOTPFragment confirmOTPFragment = this.fragment;
        GenericResponseAccessToken genericResponseAccessToken = (GenericResponseAccessToken) obj;
        confirmOTPFragment.viewModel.setLoading(false);
        ((PinCodeBinding) confirmOTPFragment.binding).progressLayout.avatarView.setAnimating(false);
        ConfirmOTPFragment confirmOTPFragment2 = this.fragment;
        if (genericResponseAccessToken != null) {
            if (genericResponseAccessToken.getSuccess().intValue() == 1) {
                // The token and the profile_associated flag are written only for a non-empty
                // access token; a success without one still goes on to save the phone number and
                // notify the listener.
                if (!(genericResponseAccessToken.getData() == null || genericResponseAccessToken.getData().getAccessToken() == null || TextUtils.isEmpty(genericResponseAccessToken.getData().getAccessToken()))) {
                    confirmOTPFragment2.preferences.saveString(confirmOTPFragment2.getString(R.string.token), genericResponseAccessToken.getData().getAccessToken());
                    confirmOTPFragment2.preferences.putBoolean2(confirmOTPFragment2.getString(R.string.profile_associated), true);
                }
                // The number is normalized to start with +91: "+9112345" is kept as is, while
                // "12345" becomes "+9112345".
                if (((SessionViewModel) confirmOTPFragment2.viewModel).token.get().startsWith("+91")) {
                    str2 = ((SessionViewModel) confirmOTPFragment2.viewModel).token.get();
                } else {
                    StringBuilder sb = new StringBuilder("+91");
                    sb.append(((SessionViewModel) confirmOTPFragment2.viewModel).token.get());
                    str2 = sb.toString();
                }
                confirmOTPFragment2.preferences.saveString(confirmOTPFragment2.context.getString(R.string.phone_number_verified), str2);
                Bundle bundle = new Bundle();
                bundle.putString(confirmOTPFragment2.context.getString(R.string.page_flag), ConfirmOTPFragment.class.getSimpleName());
                // The bundle has only page_flag set, with no flag entry.
                confirmOTPFragment2.listener.onResult(bundle);
                return;
            }
            // A success value other than 1 shows the server's info text; a null response shows
            // server_not_connected below.
            confirmOTPFragment2.appHelper.showSnackbarText(((PinCodeBinding) confirmOTPFragment2.binding).getRoot(), genericResponseAccessToken.getInfo(), 80);
            return;
        }
        confirmOTPFragment2.appHelper.showSnackbarText(((PinCodeBinding) confirmOTPFragment2.binding).getRoot(), confirmOTPFragment2.getString(R.string.server_not_connected), 80);
    }

    public ConfirmOtpResponseObserver(ConfirmOTPFragment confirmOTPFragment) {
        this.fragment = confirmOTPFragment;
    }
}
