/*
 * Handles both buttons of the activity's info dialog. Each one dismisses infoDialog, and only
 * btn_update also calls openPlayStore.
 */
package app.dashboard.listeners;

import android.view.View;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

import app.ui.callback.ClickCallback;

public final class UpdateClickListener implements ClickCallback {

    public final DashboardActivity activity;

    public UpdateClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final DashboardActivity dashboardActivity = this.activity;
        Objects.requireNonNull(dashboardActivity);
        if (view.getId() == R.id.btn_update) {
            // The dialog is dismissed before the store is opened. Any other view id only dismisses
            // it.
            dashboardActivity.infoDialog.dismiss();
            dashboardActivity.openPlayStore();
            return;
        }
        dashboardActivity.infoDialog.dismiss();
    }
}
