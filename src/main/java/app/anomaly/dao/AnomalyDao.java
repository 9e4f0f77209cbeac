/*
 * Declares the local-store operations for anomalies, fixed anomalies, points of interest, intent
 * locations and user alerts. Reads come back as LiveData streams for observers, except
 * getUserAlerts, which returns a plain List. Writes return long or int values. The two methods
 * that join anomalies with their POI take a prebuilt SupportSQLiteQuery.
 */
package app.anomaly.dao;

import androidx.lifecycle.LiveData;

import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.repository.local.entity.FixAnomalyEntity;
import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public interface AnomalyDao {

    long insertAnomaly(AnomalyEntity entity);

    void insertAnomaliesWithPoi(java.util.List<AnomalyAndPoiEntity> anomalies);

    LiveData<AnomalyEntity> observeAnomaly();

    LiveData<List<AnomalyEntity>> observeAnomaliesByType(String lastType);

    /**
     * The caller builds the SupportSQLiteQuery, so the row selection and order are decided at the
     * call site rather than in this interface.
     */
    LiveData<List<AnomalyAndPoiEntity>> observeAnomaliesWithPoi(SupportSQLiteQuery query);

    LiveData<List<AnomalyAndPoiEntity>> observeFilteredAnomaliesWithPoi(SupportSQLiteQuery query);

    int deletePoi(int id);

    int deleteIntentLocation(int locationId);

    int deleteAnomaly(int id);

    long insertFixAnomaly(FixAnomalyEntity entity);

    LiveData<List<FixAnomalyEntity>> observeFixAnomalies(String tripId);

    LiveData<FixAnomalyEntity> observeFixAnomaly();

    int deleteFixAnomaly(int id);

    void insertUserAlert(UserAlertEntity entity);

    /**
     * Returns a plain List, not LiveData, so callers get one snapshot and no further updates when
     * alerts change.
     */
    List<UserAlertEntity> getUserAlerts(String userId);

    int deleteAllAnomaly();

    int deleteOldUserAlert();

    LiveData<POIEntity> observeLatestPoi();

    LiveData<Integer> observeAnomalyCount();

    long insertPoi(POIEntity poi);

    long insertIntentLocation(IntentLocationEntity location);

    LiveData<IntentLocationEntity> observeLatestLocation();

    LiveData<List<IntentLocationEntity>> observeIntentLocations(String tripId);
}
