package com.branetix.user.repository.local;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.anomaly.dao.AnomalyDao;
import com.branetix.user.repository.local.entity.*;
import com.branetix.user.repository.model.AverageDetails;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.*;

/** The local store behind the trip service's upload loops and the POI upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    AppDatabase db;
    AnomalyDao dao;

    @Before
    public void open() {
        // Room's LiveData and invalidation run on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable r) { r.run(); }
            public void postToMainThread(Runnable r) { r.run(); }
            public boolean isMainThread() { return true; }
        });
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "intents.db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        dao = db.anomalyDao();
    }

    @After
    public void close() {
        db.close();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    static <T> T value(LiveData<T> live) {
        List<T> box = new ArrayList<>(Collections.singletonList(null));
        live.observeForever(v -> box.set(0, v));
        return box.get(0);
    }

    @Test
    public void anomaliesAndLocationSamplesAreReadBackAndDeletedUpToTheUploadedId() {
        AverageDetails sd = new AverageDetails();
        sd.setTime(3);
        sd.setValue(1.5);
        AnomalyEntity anomaly = new AnomalyEntity();
        anomaly.setToken("trip");
        anomaly.setType("speed_bump");
        anomaly.setLat(28.6);
        anomaly.setSd(new ArrayList<>(List.of(sd)));
        int first = (int) dao.insertAnomaly(anomaly);
        int second = (int) dao.insertAnomaly(anomaly);
        IntentLocationEntity location = new IntentLocationEntity();
        location.setToken("trip");
        location.setAccel(new ArrayList<>(List.of(0.5, 9.8)));
        int sample = (int) dao.insertIntentLocation(location);

        List<AnomalyEntity> anomalies = value(dao.observeAnomaliesByType("trip"));
        assertEquals(2, anomalies.size());
        assertEquals("speed_bump", anomalies.get(0).getType());
        assertEquals(28.6, anomalies.get(0).getLat(), 0);
        assertEquals(1.5, anomalies.get(0).getSd().get(0).getValue(), 0);
        assertEquals("trip", value(dao.observeAnomaly()).getToken());
        assertEquals(List.of(0.5, 9.8), value(dao.observeIntentLocations("trip")).get(0).getAccel());
        assertEquals(sample, value(dao.observeLatestLocation()).getLocationid());

        assertEquals(1, dao.deleteAnomaly(first));
        assertEquals(second, value(dao.observeAnomaliesByType("trip")).get(0).getAnomalyid());
        assertEquals(1, dao.deleteIntentLocation(sample));
        assertTrue(value(dao.observeIntentLocations("trip")).isEmpty());
    }

    @Test
    public void queuedPoisAreCountedReadOldestFirstAndDeletedOnceUploaded() {
        POIEntity poi = new POIEntity();
        poi.setPoiId("11");
        poi.setLatitude(28.6);
        poi.setImages(new ArrayList<>(List.of("/a.jpg", "/b.jpg")));
        int first = (int) dao.insertPoi(poi);
        dao.insertPoi(poi);

        assertEquals(Integer.valueOf(2), value(dao.observeAnomalyCount()));
        POIEntity oldest = value(dao.observeLatestPoi());
        assertEquals(first, oldest.getId());
        assertEquals(List.of("/a.jpg", "/b.jpg"), oldest.getImages());
        assertEquals(1, dao.deletePoi(first));
        assertEquals(Integer.valueOf(1), value(dao.observeAnomalyCount()));
    }

    @Test
    public void fixReportsAreReadByTripAndDeletedFromTheirOwnTable() {
        AnomalyEntity anomaly = new AnomalyEntity();
        anomaly.setToken("trip");
        int anomalyId = (int) dao.insertAnomaly(anomaly);
        FixAnomalyEntity fix = new FixAnomalyEntity();
        fix.setAnomalyid("s1");
        fix.setToken("trip");
        fix.setType("pothole");
        int fixId = (int) dao.insertFixAnomaly(fix);

        assertEquals("trip", value(dao.observeFixAnomaly()).getToken());
        FixAnomalyEntity read = value(dao.observeFixAnomalies("trip")).get(0);
        assertEquals("s1", read.getAnomalyid());
        assertEquals("pothole", read.getType());
        assertEquals(1, dao.deleteFixAnomaly(fixId));
        assertNull(value(dao.observeFixAnomaly()));
        assertEquals(anomalyId, value(dao.observeAnomaly()).getAnomalyid());
    }

    @Test
    public void userAlertsAreReplacedByIdAndOldOnesPurged() {
        dao.insertUserAlert(new UserAlertEntity("a1", new Date(), 1));
        dao.insertUserAlert(new UserAlertEntity("a1", new Date(), 2));
        dao.insertUserAlert(new UserAlertEntity("old", new Date(System.currentTimeMillis() - 30L * 86400000), 1));

        List<UserAlertEntity> alerts = dao.getUserAlerts("a1");
        assertEquals(1, alerts.size());
        assertEquals(2, alerts.get(0).getAlertCount());
        assertNotNull(alerts.get(0).getUpdatedDate());
        assertEquals(1, dao.deleteOldUserAlert());
        assertTrue(dao.getUserAlerts("old").isEmpty());
    }

    @Test
    public void nearbyAnomalyAndPoiCacheIsQueriedAndCleared() {
        dao.insertAnomaliesWithPoi(List.of(
                new AnomalyAndPoiEntity("s1", 28.6, 77.2, 0, 0, 0, 0, "bump", null, null, "Ring Rd", "Ring Rd", "speed_bump", "N", 20, 10, 30, 1),
                new AnomalyAndPoiEntity("p1", 28.7, 77.3, 0, 0, 0, 0, "fuel", null, null, null, null, "poi", "S", 0, 0, 0, 0)));
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM AnomalyAndPoi WHERE category = ?", new Object[] {"speed_bump"});

        List<AnomalyAndPoiEntity> found = value(dao.observeAnomaliesWithPoi(query));
        assertEquals(1, found.size());
        assertEquals(20, found.get(0).getAverageSpeed());
        assertEquals(2, value(dao.observeFilteredAnomaliesWithPoi(new SimpleSQLiteQuery("SELECT id FROM AnomalyAndPoi"))).size());
        assertEquals(2, dao.deleteAllAnomaly());
        assertTrue(value(dao.observeAnomaliesWithPoi(query)).isEmpty());
    }
}
