/*
 * Turns any click on the background-location permission screen into a "next" result for the
 * fragment's listener, naming the page under page_flag and the action under key_action.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.view.fragment.BackgroundLocationPermissionFragment;

import app.location.permission.BaseLocationFragment;
import app.ui.callback.BundleCallback;
import app.ui.callback.ClickCallback;

import java.util.Objects;

public final class BackgroundLocationClickListener implements ClickCallback {
    public final BackgroundLocationPermissionFragment fragment;

    @Override
    public final void onClick(View view) {
        // The fragment is used through its BaseLocationFragment type, which supplies context and
        // listener.
        BaseLocationFragment baseLocationFragment = this.fragment;
        Objects.requireNonNull(baseLocationFragment);
        Bundle bundle = new Bundle();
        bundle.putString(baseLocationFragment.context.getString(R.string.page_flag), BackgroundLocationPermissionFragment.class.getSimpleName());
        String string = baseLocationFragment.context.getString(R.string.key_action);
        bundle.putString(string, "next");
        BundleCallback resultListener = baseLocationFragment.listener;
        // With no listener set, the click is dropped quietly instead of throwing.
        if (resultListener != null) {
            resultListener.onResult(bundle);
        }
    }

    public BackgroundLocationClickListener(BackgroundLocationPermissionFragment backgroundLocationPermissionFragment) {
        this.fragment = backgroundLocationPermissionFragment;
    }
}
