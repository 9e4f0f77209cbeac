/*
 * Camera-idle listener whose constructor and onCameraIdle do nothing; the activity passed in is
 * not kept.
 */
package app.dashboard.listeners;

import com.branetix.user.view.activity.DashboardActivity;
import com.google.android.gms.maps.GoogleMap;

public class DashboardFailureListener implements GoogleMap.OnCameraIdleListener {

    public DashboardFailureListener(DashboardActivity activity) {

    }

    @Override
    public void onCameraIdle() {
    }

}
