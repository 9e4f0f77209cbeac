/*
 * Opens phone verification for a result, using request code 237 and the same slide transition as
 * the dashboard's create-profile button.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;

import java.util.Objects;

import app.ui.callback.ClickCallback;

public final class VerifyPhoneClickListener implements ClickCallback {

    public final DashboardActivity activity;

    public VerifyPhoneClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final DashboardActivity dashboardActivity = this.activity;
        Objects.requireNonNull(dashboardActivity);
        dashboardActivity.startActivityForResult(new Intent(dashboardActivity, VerifyPhoneActivity.class), 237);
        dashboardActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
