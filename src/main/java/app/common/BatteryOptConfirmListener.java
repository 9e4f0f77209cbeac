/*
 * Forwards a dialog's confirm click to an optional ConfirmHost; the dialog and the button index
 * are ignored, and a null host makes the click do nothing.
 */
package app.common;

import android.content.DialogInterface;

public final class BatteryOptConfirmListener implements DialogInterface.OnClickListener {

    public final ConfirmHost callback;

    public BatteryOptConfirmListener(ConfirmHost callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirmClick();
        }
    }
}
