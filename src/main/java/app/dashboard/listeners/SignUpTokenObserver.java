/*
 * Completes sign-up once the access-token response arrives. It stops the avatar animation. On
 * success it records the verified number and any token, saves the profile and closes the activity
 * with RESULT_OK; failures leave the screen open with a snackbar.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseAccessToken;
import com.branetix.user.view.activity.SignUpActivity;

public final class SignUpTokenObserver implements Observer<GenericResponseAccessToken> {

    public final SignUpActivity activity;

    public SignUpTokenObserver(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(GenericResponseAccessToken genericResponse) {
        activity.binding.includedLayout.avatarView.setAnimating(false);
        // invalidate asks the avatar view to redraw now that its animation has stopped.
        activity.binding.includedLayout.avatarView.invalidate();
        activity.binding.setEnabled(false);
        if (genericResponse != null) {
            if (genericResponse.getSuccess() == 1) {
                activity.permissionHelper.showShortToast(genericResponse.getInfo());
                // The verified value is read from viewModel.email, the field that
                // SignUpProfileObserver fills with the server's mobile number.
                activity.preferences.putString(activity.getString(R.string.phone_number_verified),
                        activity.viewModel.email.get());

                // The token and the profile_associated flag are stored together, and only for a
                // non-empty token, so an empty one never overwrites a saved token.
                if (genericResponse.getData() != null
                        && genericResponse.getData().getAccessToken() != null
                        && !TextUtils.isEmpty(genericResponse.getData().getAccessToken())) {
                    activity.preferences.putString(activity.getString(R.string.token),
                            genericResponse.getData().getAccessToken());
                    activity.preferences.putBoolean(activity.getString(R.string.profile_associated), true);
                }

                activity.saveProfile();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                // Called after finish, this sets the slide animation used while this screen
                // closes.
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            } else {
                activity.permissionHelper.showSnackbarText(activity.binding.getRoot(),
                        genericResponse.getInfo(), Gravity.BOTTOM);
            }
        } else {
            activity.permissionHelper.showSnackbarResource(activity.binding.getRoot(),
                    R.string.server_not_connected, Gravity.BOTTOM);
        }
    }

}
