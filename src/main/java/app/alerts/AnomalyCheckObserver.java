/*
 * Reacts once to a looked-up list of nearby anomalies, keeps those that pass the bearing test
 * against the service's current bearing, and turns them into an alert through
 * IntentsAnamolyService. The service supplies the shared state: its speedKmh and bearing drive
 * every check, and its appHelper sorts each anomaly into left, right or center. Its
 * voiceQueryPending flag is cleared on every normal return. With several candidates, each alerted
 * one is saved and counted per side. More than one alert leads to a single speakAlert, and exactly
 * one goes to checkCrossedAnomaly. A lone candidate is classified and passed to
 * checkCrossedAnomaly directly.
 */
package app.alerts;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.Helpers;

import com.branetix.user.R;
import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;
import com.branetix.user.service.IntentsAnamolyService;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class AnomalyCheckObserver implements Observer {

    /**
     * The service is the lifecycle owner passed to removeObservers, and it is also the source of
     * speed, bearing, preferences and helpers.
     */
    public final IntentsAnamolyService intentsAnamolyService;

    /**
     * This is the LiveData this observer listens to; onChanged detaches the service's observers
     * from it so the result is used only once.
     */
    public final LiveData liveData;

    /**
     * The position the anomalies were looked up for; its latitude and longitude are the origin of
     * every bearing test.
     */
    public final Location location;

    public AnomalyCheckObserver(IntentsAnamolyService intentsAnamolyService, LiveData liveData, Location location) {
        this.intentsAnamolyService = intentsAnamolyService;
        this.liveData = liveData;
        this.location = location;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a non-null list. An empty list falls straight through to
        // clearing voiceQueryPending.
        List<AnomalyAndPoiEntity> list = (List) obj;
        Objects.requireNonNull(intentsAnamolyService);
        // Removes every observer the service registered on this LiveData, this one included, so
        // later emissions from the same query raise no further alerts.
        liveData.removeObservers(intentsAnamolyService);
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // With several candidates, each one is filtered and classified before one combined
            // alert is chosen. A single candidate takes the else branch, which has no
            // speed-adaptive check and no saveUserAlert call.
            if (list.size() > 1) {
                String.valueOf(intentsAnamolyService.speedKmh);
                String.valueOf(intentsAnamolyService.bearing);
                location.getLatitude();
                location.getLongitude();
                new Date();
                intentsAnamolyService.onDataReady();
                // These per-side tallies count only alerted candidates; a candidate outside the
                // bearing range, or one skipped by the speed rule, adds nothing.
                int leftCount = 0;
                int rightCount = 0;
                int centerCount = 0;
                // Holds the most recently alerted candidate. When exactly one alert results, this
                // is that candidate, and it is passed to checkCrossedAnomaly.
                AnomalyAndPoiEntity lastAlerted = null;
                for (AnomalyAndPoiEntity candidate : list) {
                    // Candidates that fail the bearing test are only logged in the else branch and
                    // are never counted or saved.
                    if (intentsAnamolyService.appHelper.isWithinBearingRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng())) {
                        // When the speed-adaptive preference reads false, every candidate in the
                        // bearing range is alerted whatever the current speed.
                        if (!Helpers.readFlag(intentsAnamolyService, R.string.alert_speed_adaptive_enabled, intentsAnamolyService.preferences, true)) {
                            sb.append(candidate.getName());
                            sb.append(": ");
                            sb.append(candidate.getLat());
                            sb.append(",");
                            sb.append(candidate.getLng());
                            // Records the alert for this anomaly id, with a count argument of 1.
                            intentsAnamolyService.dependencies.saveUserAlert(new UserAlertEntity(candidate.getId(), new Date(), 1));
                            // Left is tested first. A candidate counts as right only if it is not
                            // left, and as center when neither side test matches.
                            if (!intentsAnamolyService.appHelper.isBearingInLeftRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng())) {
                                if (intentsAnamolyService.appHelper.isBearingInRightRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng())) {
                                    String.valueOf(intentsAnamolyService.speedKmh);
                                    Helpers.logLocation(intentsAnamolyService.bearing, location);
                                    intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                    Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                    rightCount++;
                                } else {
                                    String.valueOf(intentsAnamolyService.speedKmh);
                                    Helpers.logLocation(intentsAnamolyService.bearing, location);
                                    intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                    Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                    centerCount++;
                                }
                            } else {
                                String.valueOf(intentsAnamolyService.speedKmh);
                                Helpers.logLocation(intentsAnamolyService.bearing, location);
                                intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                leftCount++;
                            }
                        } else if (intentsAnamolyService.speedKmh > candidate.getLowestSpeed() - ((candidate.getLowestSpeed() * 10.0f) / 100.0f)) {
                            sb.append(candidate.getName());
                            sb.append(": ");
                            sb.append(candidate.getLat());
                            sb.append(",");
                            sb.append(candidate.getLng());
                            intentsAnamolyService.dependencies.saveUserAlert(new UserAlertEntity(candidate.getId(), new Date(), 1));
                            if (!intentsAnamolyService.appHelper.isBearingInLeftRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng())) {
                                if (intentsAnamolyService.appHelper.isBearingInRightRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng())) {
                                    String.valueOf(intentsAnamolyService.speedKmh);
                                    Helpers.logLocation(intentsAnamolyService.bearing, location);
                                    intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                    Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                    rightCount++;
                                } else {
                                    String.valueOf(intentsAnamolyService.speedKmh);
                                    Helpers.logLocation(intentsAnamolyService.bearing, location);
                                    intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                    Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                    centerCount++;
                                }
                            } else {
                                String.valueOf(intentsAnamolyService.speedKmh);
                                Helpers.logLocation(intentsAnamolyService.bearing, location);
                                intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                                Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                                leftCount++;
                            }
                        } else {
                            // Speed-adaptive alerts skip anomalies already approached slowly enough.
                            continue;
                        }
                        // Only alerted candidates reach this line, because the skip branch
                        // continues past it.
                        lastAlerted = candidate;
                    } else {
                        // Out of bearing range, the candidate is logged only.
                        String.valueOf(intentsAnamolyService.speedKmh);
                        Helpers.logLocation(intentsAnamolyService.bearing, location);
                        intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), candidate.getLat(), candidate.getLng());
                        Helpers.logAnomalyEntity(candidate, intentsAnamolyService);
                    }
                }
                // Sum of alerted candidates. Zero means nothing qualified, and the only effect is
                // that voiceQueryPending is cleared.
                int total = leftCount + centerCount + rightCount;
                if (total > 1) {
                    String.valueOf(intentsAnamolyService.speedKmh);
                    String.valueOf(intentsAnamolyService.bearing);
                    location.getLatitude();
                    location.getLongitude();
                    new Date();
                    intentsAnamolyService.onDataReady();
                    // A side-specific multiple alert needs every alerted anomaly to be on that
                    // side; any mix, or several center ones, gets the generic multiple alert. For
                    // example, left 2, center 0, right 0 speaks the left variant, while left 2,
                    // right 1 speaks the generic one.
                    if (leftCount > 1 && centerCount + rightCount < 1) {
                        intentsAnamolyService.speakAlert(null, "", "speed_bump_left_multiple", false);
                    } else if (rightCount > 1 && leftCount + centerCount < 1) {
                        intentsAnamolyService.speakAlert(null, "", "speed_bump_right_multiple", false);
                    } else {
                        intentsAnamolyService.speakAlert(null, "", "speed_bump_multiple", false);
                    }
                } else {
                    // Exactly one alert: the nonzero counter gives the side, checked left first,
                    // then right, otherwise center.
                    if (total > 0) {
                        String alertType;
                        if (leftCount > 0) {
                            alertType = "speed_bump_left";
                        } else {
                            alertType = rightCount > 0 ? "speed_bump_right" : "speed_bump";
                        }
                        // The last argument is false here, while the single-candidate path passes
                        // true.
                        intentsAnamolyService.checkCrossedAnomaly(alertType, location, lastAlerted, false);
                    }
                    // Cleared here because the early return skips the clear at the end.
                    intentsAnamolyService.voiceQueryPending = false;
                    return;
                }
            } else {
                // Single candidate: it uses the same left, then right, then center order, but
                // ignores the speed-adaptive preference and saves no user alert.
                AnomalyAndPoiEntity anomaly = list.get(0);
                String.valueOf(intentsAnamolyService.speedKmh);
                Helpers.logLocation(intentsAnamolyService.bearing, location);
                intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), anomaly.getLat(), anomaly.getLng());
                anomaly.getLat();
                anomaly.getLng();
                anomaly.getDir();
                String.valueOf(anomaly.getLowestSpeed());
                new Date();
                intentsAnamolyService.onDataReady();
                Location anomalyLocation = new Location("");
                anomalyLocation.setLatitude(anomaly.getLat());
                anomalyLocation.setLongitude(anomaly.getLng());
                if (intentsAnamolyService.appHelper.isWithinBearingRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), anomaly.getLat(), anomaly.getLng())) {
                    String alertType;
                    if (intentsAnamolyService.appHelper.isBearingInLeftRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), anomaly.getLat(), anomaly.getLng())) {
                        alertType = "speed_bump_left";
                    } else if (intentsAnamolyService.appHelper.isBearingInRightRange(intentsAnamolyService.bearing, location.getLatitude(), location.getLongitude(), anomaly.getLat(), anomaly.getLng())) {
                        alertType = "speed_bump_right";
                    } else {
                        alertType = "speed_bump";
                    }
                    intentsAnamolyService.checkCrossedAnomaly(alertType, location, anomaly, true);
                } else {
                    // Out of bearing range: the candidate is logged only, and no alert is raised.
                    String.valueOf(intentsAnamolyService.speedKmh);
                    Helpers.logLocation(intentsAnamolyService.bearing, location);
                    intentsAnamolyService.appHelper.bearingAsString(location.getLatitude(), location.getLongitude(), anomaly.getLat(), anomaly.getLng());
                    Helpers.logAnomalyEntity(anomaly, intentsAnamolyService);
                }
            }
        }
        // Reached for an empty list, for a combined multiple alert and for the single-candidate
        // path, so the pending voice query is released in each case.
        intentsAnamolyService.voiceQueryPending = false;
    }
}
