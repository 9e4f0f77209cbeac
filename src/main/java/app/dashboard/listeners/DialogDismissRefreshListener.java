/*
 * Dialog button handler that closes the dialog and then calls the activity's openPlayStore. The
 * dialog is dismissed first, so it is already closing when the store screen opens.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

public final class DialogDismissRefreshListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public DialogDismissRefreshListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final DashboardActivity dashboardActivity = this.activity;
        Objects.requireNonNull(dashboardActivity);
        dialogInterface.dismiss();
        dashboardActivity.openPlayStore();
    }
}
