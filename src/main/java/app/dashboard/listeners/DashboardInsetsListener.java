/*
 * Records the top system-window inset into the activity's statusBarHeight each time insets are
 * dispatched, and returns the insets untouched so the view system keeps applying them as usual.
 */
package app.dashboard.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.branetix.user.view.activity.DashboardActivity;

public final class DashboardInsetsListener implements View.OnApplyWindowInsetsListener {

    public final DashboardActivity activity;

    public DashboardInsetsListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        activity.statusBarHeight = insets.getSystemWindowInsetTop();
        return insets;
    }

}
