/*
 * Handles the settings button of a battery optimisation dialog: it notifies the optional host
 * first, then opens the system settings screen unless PowerSaveChecker reports the power-saving
 * action active.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.device.power.PowerSaveChecker;

public final class BatteryOptClickListener implements DialogInterface.OnClickListener {

    public final DialogHost callback;
    public final Context context;

    public BatteryOptClickListener(DialogHost callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null host only the settings step runs.
        if (callback != null) {
            callback.onDialogClick();
        }
        try {
            if (!PowerSaveChecker.isActive(context, PowerSaveChecker.PowerSaveAction.ACTION_POWERSAVING)) {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
