/*
 * Handles one emission of nearby alert points: a non-empty list is split into checkposts and speed
 * guns, which are spoken and saved as alerted, while an empty list may start a raw SQL query for
 * speed bumps and potholes around the given location, whose LiveData goes to an
 * AnomalyCheckObserver. Preferences, the data source, speed, heading, radius and last alert time
 * all come from the IntentsAnamolyService passed in, and its voiceQueryPending flag is cleared on
 * every path that ends here.
 */
package app.alerts;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.common.AppHelper;
import app.util.Helpers;
import com.branetix.user.R;
import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class NearbyAlertObserver implements Observer {
    public final IntentsAnamolyService service;
    public final LiveData alerts;
    public final Location location;

    @Override
    public final void onChanged(Object obj) {
        List<AnomalyAndPoiEntity> nearbyAlerts = (List<AnomalyAndPoiEntity>) obj;
        Objects.requireNonNull(service);
        // removeObservers(service) drops every observer on this LiveData that is bound to the
        // service as owner, so later emissions of the same data do not rerun this logic or repeat
        // the speech.
        alerts.removeObservers(service);
        if (nearbyAlerts.size() > 0) {
            ArrayList<AnomalyAndPoiEntity> checkposts = new ArrayList<>();
            ArrayList<AnomalyAndPoiEntity> speedLimits = new ArrayList();
            // Points of any other category are neither spoken nor saved; each saved
            // UserAlertEntity gets the point id, the current time and a count of 1.
            for (AnomalyAndPoiEntity alert : nearbyAlerts) {
                Location alertLocation = new Location("");
                alertLocation.setLatitude(alert.getLat());
                alertLocation.setLongitude(alert.getLng());
                if (alert.getCategory().equalsIgnoreCase("speed_gun")) {
                    speedLimits.add(alert);
                    service.dependencies.saveUserAlert(new UserAlertEntity(alert.getId(), new Date(), 1));
                } else if (alert.getCategory().equalsIgnoreCase("checkpost")) {
                    checkposts.add(alert);
                    service.dependencies.saveUserAlert(new UserAlertEntity(alert.getId(), new Date(), 1));
                }
            }

            // Two or more checkposts give one combined announcement with no entity; a single one
            // is spoken with its road name. Speed guns below follow the same split, but without a
            // road name.
            if (checkposts.size() > 0) {
                if (checkposts.size() > 1) {
                    service.speakAlert(null, "", "checkpost_multiple", false);
                } else {
                    AnomalyAndPoiEntity checkpost = checkposts.get(0);
                    service.speakAlert(checkpost, checkpost.getRoadname(), "checkpost", false);
                }
            }
            if (speedLimits.size() > 0) {
                if (speedLimits.size() > 1) {
                    service.speakAlert(null, "", "speed_gun_multiple", false);
                } else {
                    service.speakAlert(speedLimits.get(0), "", "speed_gun", false);
                }
            }
            service.voiceQueryPending = false;
        } else {
            boolean canFireAnamolyQuery;
            // When the intelligent frequency flag is on and an alert has been recorded, a query
            // needs 60 000 ms since lastAlertTime: an alert 30 s ago gives 30 000 < 60 000, so
            // nothing runs. A lastAlertTime of 0 skips the check.
            if (Helpers.readFlag(service, R.string.alert_frequency_intelligent_enabled, service.preferences, true) && service.lastAlertTime != 0) {
                long current = new Date().getTime();
                long sixtySecondsMS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
                if ((current - service.lastAlertTime) < sixtySecondsMS) {
                    canFireAnamolyQuery = false;
                } else {
                    canFireAnamolyQuery = true;
                }
            } else {
                canFireAnamolyQuery = true;
            }

            if (canFireAnamolyQuery) {
                UploadDataSource dataSource = service.dependencies;
                AppHelper appHelper = service.appHelper;
                double radiusKm = service.alertRadiusNear;
                String dir = service.heading;
                double speedKmh = service.speedKmh;
                double currentLatitude = location.getLatitude();
                double currentLongitude = location.getLongitude();
                boolean intelligentFrequencyEnabled = Helpers.readFlag(service, R.string.alert_frequency_intelligent_enabled, service.preferences, true);

                Objects.requireNonNull(appHelper);
                // alertRadiusNear is scaled by 0.001, so 500 becomes 0.5. Together with 6371.0 it
                // gives radiusCosined, the threshold that distanceNew must exceed.
                double radiusInKilometers = radiusKm * 0.001;
                // Terms for the spherical law of cosines used in the distance filter of the query
                double x = Math.cos(Math.toRadians(currentLatitude));
                double y = Math.sin(Math.toRadians(currentLatitude));
                double z = Math.cos(Math.toRadians(currentLongitude));
                double w = Math.sin(Math.toRadians(currentLongitude));
                double radiusCosined = Helpers.cosineOfRatio(radiusInKilometers, 6371.0);

                String intensityData;
                // Higher speed widens the intensity filter: below 80 only '3' matches, 80 to 120
                // inclusive adds '2', and above 120 admits '1', '2' and '3'; for example 95 km/h
                // yields '2' or '3'.
                if (speedKmh < 80.0) {
                    intensityData = "(A.intensity = '3')";
                } else if (speedKmh >= 80.0 && speedKmh <= 120.0) {
                    intensityData = "(A.intensity = '2' OR A.intensity = '3')";
                } else {
                    intensityData = "(A.intensity = '1' OR A.intensity = '2' OR A.intensity = '3')";
                }

                String s;
                if (intelligentFrequencyEnabled) {
                    // distanceNew is x*coslat*(z*coslng + w*sinlng) + y*sinlat. If those columns
                    // hold each point's cosines and sines, this is the cosine of its angular
                    // distance from the current location, so a larger value means nearer and
                    // distanceNew > radiusCosined keeps points within the radius. Only speed bumps
                    // and potholes whose dir equals the heading pass. Here a point alerted before
                    // is hidden for 15 minutes while its alertCount is below 2, and for 7 days
                    // once it reaches 2; points never alerted always pass.
                    s = String.format("SELECT A.id,A.lat,A.lng,A.name,A.image,A.address,A.roadname,A.roadnamekey,A.category,A.dir,A.sinlat,A.sinlng,A.coslat,A.coslng,A.averageSpeed,A.lowestSpeed,A.highestSpeed,B.updatedDate,(%1$s * %2$s * (%3$s * %4$s + %5$s * %6$s) + %7$s * %8$s) AS distanceNew FROM AnomalyAndPoi A LEFT JOIN UserAlertEntity B ON A.id = B.id WHERE distanceNew > %9$s AND %10$s AND A.dir = '%11$s' AND %12$s AND CASE WHEN B.updatedDate IS NOT NULL THEN CASE WHEN B.alertCount<2 THEN B.updatedDate NOT BETWEEN %13$s AND %14$s ELSE B.updatedDate NOT BETWEEN %15$s AND %16$s END ELSE 1 END",
                            x, "coslat", z, "coslng", w, "sinlng", y,
                            "sinlat", radiusCosined,
                            "(A.category = 'speed_bump' OR A.category = 'pothole')",
                            dir, intensityData,
                            "datetime('now','-15 minutes','localtime')", "datetime('now','localtime')",
                            "datetime('now','-7 day','localtime')", "datetime('now','localtime')");
                } else {
                    // Without intelligent frequency, every previously alerted point uses the
                    // 15-minute window, whatever its alertCount.
                    s = String.format("SELECT A.id,A.lat,A.lng,A.name,A.image,A.address,A.roadname,A.roadnamekey,A.category,A.dir,A.sinlat,A.sinlng,A.coslat,A.coslng,A.averageSpeed,A.lowestSpeed,A.highestSpeed,B.updatedDate,(%1$s * %2$s * (%3$s * %4$s + %5$s * %6$s) + %7$s * %8$s) AS distanceNew FROM AnomalyAndPoi A LEFT JOIN UserAlertEntity B ON A.id = B.id WHERE distanceNew > %9$s AND %10$s AND A.dir = '%11$s' AND %12$s AND CASE WHEN B.updatedDate IS NOT NULL THEN B.updatedDate NOT BETWEEN %13$s AND %14$s ELSE 1 END",
                            x, "coslat", z, "coslng", w, "sinlng", y,
                            "sinlat", radiusCosined,
                            "(A.category = 'speed_bump' OR A.category = 'pothole')",
                            dir, intensityData,
                            "datetime('now','-15 minutes','localtime')", "datetime('now','localtime')");
                }
                Log.d("Query : ", s);
                // The query runs through the DAO's raw-query method with the service as owner;
                // AnomalyCheckObserver receives this LiveData, and voiceQueryPending is left
                // unchanged on this path.
                SimpleSQLiteQuery sql3 = new SimpleSQLiteQuery(s);
                LiveData<List<AnomalyAndPoiEntity>> anamolyAndPoi = dataSource.repository.dao.observeFilteredAnomaliesWithPoi(sql3);
                anamolyAndPoi.observe(service, new AnomalyCheckObserver(service, anamolyAndPoi, location));
            } else {
                // Too soon after the last alert: no query runs and the pending flag is cleared.
                service.voiceQueryPending = false;
            }
        }
    }

    public NearbyAlertObserver(IntentsAnamolyService service, LiveData alerts, Location location) {
        this.service = service;
        this.alerts = alerts;
        this.location = location;
    }
}
