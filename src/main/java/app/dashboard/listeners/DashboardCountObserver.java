/*
 * Runs once on the first count the LiveData emits, then starts the dashboard's upload service if
 * the count is positive. On that first value it detaches every observer this activity owns on the
 * LiveData, so later changes are not handled.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

public final class DashboardCountObserver implements Observer<Integer> {

    public final DashboardActivity activity;
    public final LiveData liveData;

    public DashboardCountObserver(DashboardActivity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Integer num) {
        final DashboardActivity dashboardActivity = this.activity;
        final LiveData countData = this.liveData;
        Objects.requireNonNull(dashboardActivity);
        countData.removeObservers(dashboardActivity);
        // A null or zero count only detaches the observers and starts nothing.
        if (num != null && num > 0) {
            dashboardActivity.startUploadServiceIfConnected();
        }
    }
}
