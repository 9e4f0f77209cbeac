/*
 * Handles the device registration answer for IntroFragment. After stopping the avatar animation
 * and clearing the binding's loading flag, a success saves the returned access token and marks the
 * device as registered. Then, if a listener is set, it reports the intro page with the
 * yes_i_want_to_help flag.
 */
package app.ui.handler;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.DeviceRegsiterResponse;
import com.branetix.user.view.fragment.IntroFragment;

import app.ui.binding.DetailsBinding;
import app.location.permission.BaseLocationFragment;

public final class IntroRegisterObserver implements Observer {
    public final IntroFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Bundle bundle;
        // Fields are reached through the BaseLocationFragment type, which supplies binding,
        // preferences, context, listener and appHelper.
        BaseLocationFragment baseLocationFragment = this.fragment;
        DeviceRegsiterResponse deviceRegsiterResponse = (DeviceRegsiterResponse) obj;
        ((DetailsBinding) baseLocationFragment.binding).avatarInclude.avatarView.setAnimating(false);
        ((DetailsBinding) baseLocationFragment.binding).setLoading(Boolean.FALSE);
        if (deviceRegsiterResponse != null) {
            // Preferences are written before the listener is checked, so registration is recorded
            // even when no listener is attached.
            if (deviceRegsiterResponse.getSuccess() == 1) {
                baseLocationFragment.preferences.saveString(baseLocationFragment.context.getString(R.string.token), deviceRegsiterResponse.getData().getAccessToken());
                baseLocationFragment.preferences.putBoolean2(baseLocationFragment.context.getString(R.string.is_device_registered), true);
                if (baseLocationFragment.listener != null) {
                    bundle = new Bundle();
                    bundle.putString(baseLocationFragment.context.getString(R.string.page_flag), IntroFragment.class.getSimpleName());
                    bundle.putString(baseLocationFragment.context.getString(R.string.flag), baseLocationFragment.context.getString(R.string.yes_i_want_to_help));
                    baseLocationFragment.listener.onResult(bundle);
                    return;
                }
                return;
            }
            // A success value other than 1 shows the server's info text; a null response falls to
            // the string resource below.
            baseLocationFragment.appHelper.showSnackbarText(((DetailsBinding) baseLocationFragment.binding).getRoot(), deviceRegsiterResponse.getInfo(), 80);
        } else {
            baseLocationFragment.appHelper.showSnackbarResource(((DetailsBinding) baseLocationFragment.binding).getRoot(), R.string.server_not_connected, 80);
        }
    }

    public IntroRegisterObserver(IntroFragment introFragment) {
        this.fragment = introFragment;
    }
}
