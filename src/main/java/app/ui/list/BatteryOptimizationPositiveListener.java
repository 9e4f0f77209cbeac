/*
 * Positive-button handler for the battery dialog: it dismisses the dialog, then starts the
 * system's main Settings screen from the adapter's context.
 */
package app.ui.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class BatteryOptimizationPositiveListener implements DialogInterface.OnClickListener {
    public final MonthlyEarningsAdapter adapter;
    public BatteryOptimizationPositiveListener(MonthlyEarningsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // ACTION_SETTINGS opens the top-level settings page, so the user goes on to the battery
        // options from there.
        adapter.context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
