/*
 * Negative-button handler that only dismisses the dialog; the adapter passed to its constructor is
 * not stored.
 */
package app.ui.list;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(MonthlyEarningsAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
