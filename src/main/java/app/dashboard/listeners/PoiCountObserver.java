/*
 * Runs once on the first count the LiveData emits, then starts the point-of-interest activity's
 * upload service if the count is positive. It detaches every observer this activity owns on the
 * LiveData as soon as a value arrives, so later changes are not handled.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branetix.user.view.activity.PointOfInterestActivity;

import java.util.Objects;

public final class PoiCountObserver implements Observer<Integer> {

    public final PointOfInterestActivity activity;
    public final LiveData liveData;

    public PoiCountObserver(PointOfInterestActivity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Integer num) {
        final PointOfInterestActivity poiActivity = this.activity;
        final LiveData countData = this.liveData;
        Objects.requireNonNull(poiActivity);
        countData.removeObservers(poiActivity);
        // A null or zero count only detaches the observers.
        if (num != null && num > 0) {
            poiActivity.startUploadServiceIfConnected();
        }
    }
}
