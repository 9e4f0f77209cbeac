/*
 * Click callback for an earnings card. It builds a battery-optimisation dialog on the adapter's
 * context, sends its positive button to BatteryOptimizationPositiveListener and its negative
 * button to DialogDismissListener.
 */
package app.ui.list;

import android.app.AlertDialog;
import android.view.View;

import com.branetix.user.R;

import app.ui.callback.ClickCallback;

public class BatteryOptimizationClickListener implements ClickCallback {
    public final MonthlyEarningsAdapter adapter;
    public BatteryOptimizationClickListener(MonthlyEarningsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        // AlertDialog needs an Activity-based context to be shown, so adapter.context must be one.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.dialog_battery_title));
        builder.setMessage(adapter.context.getString(R.string.dialog_battery_message));

        builder.setPositiveButton(adapter.context.getString(R.string.dialog_battery_button_positive), new BatteryOptimizationPositiveListener(adapter));

        builder.setNegativeButton(adapter.context.getString(R.string.dialog_battery_button_negative), new DialogDismissListener(adapter));

        builder.show();
    }
}
