/*
 * Dialog button handler that closes the rate-us dialog and stores the current time in milliseconds
 * under the rate_us_last_shown preference. This happens for any button, since which is not
 * checked.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.Calendar;

public final class RateUsDismissListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public RateUsDismissListener(DashboardActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.putLong(activity.getString(R.string.rate_us_last_shown),
                Calendar.getInstance().getTimeInMillis());
    }

}
