/*
 * Click handler that dismisses the dialog it was built with. NewsListObserver installs it on the
 * news dialog.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

import com.branetix.user.view.activity.DashboardActivity;

import app.ui.callback.ClickCallback;

public final class DialogDismissClickListener2 implements ClickCallback {

    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = DashboardActivity.DEFAULT_PAGE_INDEX;
        dialog.dismiss();
    }
}
