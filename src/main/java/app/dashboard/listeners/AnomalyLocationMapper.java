/*
 * Maps one anomaly record to a map marker item for the dashboard, as an RxJava Function that can
 * be used inside a stream operator. The anomaly's type and intensity pick the marker drawable, and
 * its coordinate list gives the position. The marker is built by DashboardActivity.buildMarkerItem
 * with empty title, snippet and image values.
 */
package app.dashboard.listeners;

import android.location.Location;

import com.branetix.user.R;
import com.branetix.user.repository.model.AnomalyDetail;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class AnomalyLocationMapper implements Function {

    public final DashboardActivity activity;

    public AnomalyLocationMapper(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        final DashboardActivity dashboardActivity = this.activity;
        AnomalyDetail anomalyDetail = (AnomalyDetail) obj;
        Objects.requireNonNull(dashboardActivity);

        // Marker drawable resource chosen by anomaly type and intensity
        int markerIcon = R.drawable.ic_anomaly_intensity_default;

        // A null type skips the switch and falls to the else branch, which gives the intensity-3
        // icon, the same icon used for unknown types.
        if (anomalyDetail.getType() != null) {
            String type = anomalyDetail.getType();
            switch (type) {
                case "speed_gun":
                case "pothole":
                case "speed_bump":
                    // For these three types, intensity 2 or 3 picks its own icon, and any other
                    // intensity keeps the default. For example, a pothole with intensity 1 or 4
                    // stays on the default icon.
                    if (anomalyDetail.getIntensity() != 1) {
                        if (anomalyDetail.getIntensity() == 2) {
                            markerIcon = R.drawable.ic_anomaly_intensity_2;
                        } else if (anomalyDetail.getIntensity() == 3) {
                            markerIcon = R.drawable.ic_anomaly_intensity_3;
                        }
                    }
                    break;
                default:
                    // Any type outside the three listed ones gets the intensity-3 icon, whatever
                    // its intensity.
                    markerIcon = R.drawable.ic_anomaly_intensity_3;
                    break;
            }
        } else {
            markerIcon = R.drawable.ic_anomaly_intensity_3;
        }
        Location location = new Location("gps");
        // Index 1 of the coordinate list is read as latitude and index 0 as longitude. For
        // example, [77.5, 12.9] gives latitude 12.9 and longitude 77.5.
        location.setLatitude(anomalyDetail.getL().getCoordinates().get(1));
        location.setLongitude(anomalyDetail.getL().getCoordinates().get(0));

        anomalyDetail.getType();

        anomalyDetail.getType();

        anomalyDetail.getDir();

        return dashboardActivity.buildMarkerItem("", "", location, markerIcon, "");
    }
}
