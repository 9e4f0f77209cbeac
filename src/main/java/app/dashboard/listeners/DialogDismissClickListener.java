/*
 * Click listener that dismisses the dialog handed to its constructor whenever the view it is set
 * on is clicked.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

import com.branetix.user.view.activity.DashboardActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(DashboardActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
