package com.branetix.user.repository.local;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.anomaly.dao.AnomalyDaoImpl;
import h.w.f;
import h.w.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Six tables are described here in three places: the list in e(), the CREATE statements in a() and
 * the checks in g(). All three must name the same tables and columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This is volatile so the unlocked read in anomalyDao() sees a fully built instance.
     */
    public volatile AnomalyDao _anomalyDao;

    @Override
    public f e() {
        // There are no shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created in a() exactly, including case.
        return new f(this, _shadowTablesMap, _viewTables, "Anomaly","IntentsLocation","FixAnomaly","POI","AnomalyAndPoi","UserAlertEntity");
    }

    @Override
    public h.y.a.c f(h.w.a configuration) {
        // The first hash passed to this constructor is the same literal inserted into
        // room_master_table in a(). Change both together.
        final h_2 _openCallback = new h_2(configuration, new h_2.a(9) {
            @Override
            public void a(h.y.a.b _db) {
                h.y.a.f.a database = (h.y.a.f.a) _db;
                // Every REAL and INTEGER column is NOT NULL, while TEXT columns accept null. g()
                // expects exactly this pattern, so a change here needs the same change there.
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `Anomaly` (`anomalyid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `a` REAL NOT NULL, `ac` REAL NOT NULL, `s` REAL NOT NULL, `o` REAL NOT NULL, `sva` REAL NOT NULL, `ap` REAL NOT NULL, `t` INTEGER NOT NULL, `dir` TEXT, `vehicle` TEXT, `type` TEXT, `token` TEXT, `sd` TEXT, `s_his` TEXT, `s_fut` TEXT)");
                // `or` is an SQL keyword, so the backtick quoting is required for this column
                // name.
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `IntentsLocation` (`locationid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `a` REAL NOT NULL, `ac` REAL NOT NULL, `s` REAL NOT NULL, `o` REAL NOT NULL, `sva` REAL NOT NULL, `ap` REAL NOT NULL, `p` REAL NOT NULL, `ls` REAL NOT NULL, `b` REAL NOT NULL, `flag` INTEGER NOT NULL, `t` INTEGER NOT NULL, `dir` TEXT, `v` TEXT, `token` TEXT, `accel` TEXT, `or` TEXT, `sd` TEXT, `s_his` TEXT)");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `FixAnomaly` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anomalyid` TEXT, `token` TEXT, `type` TEXT)");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `POI` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicleID` TEXT, `poiId` TEXT, `wifiList` TEXT, `key` TEXT, `value` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `images` TEXT)");
                // Unlike the first four tables, this one and UserAlertEntity key on a TEXT id with
                // no AUTOINCREMENT. Every row must therefore bring its own non-null id.
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `AnomalyAndPoi` (`id` TEXT NOT NULL, `averageSpeed` INTEGER NOT NULL, `lowestSpeed` INTEGER NOT NULL, `highestSpeed` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `coslat` REAL NOT NULL, `coslng` REAL NOT NULL, `sinlat` REAL NOT NULL, `sinlng` REAL NOT NULL, `name` TEXT, `image` TEXT, `address` TEXT, `roadname` TEXT, `roadnamekey` TEXT, `category` TEXT, `dir` TEXT, `intensity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `UserAlertEntity` (`id` TEXT NOT NULL, `updatedDate` TEXT, `alertCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps a single row, however often this
                // runs.
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '468f5be3aed6aaba25f42b0273db06ce')");
            }

            @Override
            public void b(h.y.a.b _db) {
                h.y.a.f.a database = (h.y.a.f.a) _db;
                // All six tables are dropped, but room_master_table is left in place.
                database.b.execSQL("DROP TABLE IF EXISTS `Anomaly`");
                database.b.execSQL("DROP TABLE IF EXISTS `IntentsLocation`");
                database.b.execSQL("DROP TABLE IF EXISTS `FixAnomaly`");
                database.b.execSQL("DROP TABLE IF EXISTS `POI`");
                database.b.execSQL("DROP TABLE IF EXISTS `AnomalyAndPoi`");
                database.b.execSQL("DROP TABLE IF EXISTS `UserAlertEntity`");
                // Each h_3 entry is only checked for null here. A null entry throws
                // NullPointerException.
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
                    }
                }
            }

            @Override
            public void c(h.y.a.b _db) {
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
                    }
                }
            }

            @Override
            public void d(h.y.a.b _db) {
                // a_4 is assigned and i(_db) runs before any h_3 entry is called. The entries are
                // then called in list order with the same handle.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h_3.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(h.y.a.b _db) {
                h.w.o.b.a(_db);
            }

            @Override
            public h_2.b g(h.y.a.b _db) {
                // Tables are checked in creation order. The first mismatch returns a failed result
                // naming the table, the entity class and both descriptions, and the tables after
                // it go unchecked.
                final HashMap<String, h.w.o.c.a> _columnsAnomaly = new HashMap<String, h.w.o.c.a>(17);
                // In each column entry the boolean is true exactly where a() declares NOT NULL.
                // The following integer is 1 only on the primary-key column and 0 elsewhere. Keep
                // both in step with the CREATE statement.
                _columnsAnomaly.put("anomalyid", new h.w.o.c.a("anomalyid", "INTEGER", true, 1, null, 1));
                _columnsAnomaly.put("lat", new h.w.o.c.a("lat", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("lng", new h.w.o.c.a("lng", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("a", new h.w.o.c.a("a", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("ac", new h.w.o.c.a("ac", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("s", new h.w.o.c.a("s", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("o", new h.w.o.c.a("o", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("sva", new h.w.o.c.a("sva", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("ap", new h.w.o.c.a("ap", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("t", new h.w.o.c.a("t", "INTEGER", true, 0, null, 1));
                _columnsAnomaly.put("dir", new h.w.o.c.a("dir", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("vehicle", new h.w.o.c.a("vehicle", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("type", new h.w.o.c.a("type", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("token", new h.w.o.c.a("token", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("sd", new h.w.o.c.a("sd", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("s_his", new h.w.o.c.a("s_his", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("s_fut", new h.w.o.c.a("s_fut", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are declared for any table, so these sets and their
                // counterparts below stay empty.
                final HashSet<h.w.o.c.b> _foreignKeysAnomaly = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesAnomaly = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoAnomaly = new h.w.o.c("Anomaly", _columnsAnomaly, _foreignKeysAnomaly, _indicesAnomaly);
                final h.w.o.c _existingAnomaly = h.w.o.c.a(_db, "Anomaly");
                if (! _infoAnomaly.equals(_existingAnomaly)) {
                    return new h_2.b(false, "Anomaly(com.branetix.user.repository.local.entity.AnomalyEntity).\n"
                            + " Expected:\n" + _infoAnomaly + "\n"
                            + " Found:\n" + _existingAnomaly);
                }
                // The initial capacity equals the column count: 21 here, 17 for Anomaly, and 4,
                // 10, 18 and 3 for the tables that follow.
                final HashMap<String, h.w.o.c.a> _columnsIntentsLocation = new HashMap<String, h.w.o.c.a>(21);
                _columnsIntentsLocation.put("locationid", new h.w.o.c.a("locationid", "INTEGER", true, 1, null, 1));
                _columnsIntentsLocation.put("lat", new h.w.o.c.a("lat", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("lng", new h.w.o.c.a("lng", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("a", new h.w.o.c.a("a", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ac", new h.w.o.c.a("ac", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("s", new h.w.o.c.a("s", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("o", new h.w.o.c.a("o", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("sva", new h.w.o.c.a("sva", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ap", new h.w.o.c.a("ap", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("p", new h.w.o.c.a("p", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ls", new h.w.o.c.a("ls", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("b", new h.w.o.c.a("b", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("flag", new h.w.o.c.a("flag", "INTEGER", true, 0, null, 1));
                _columnsIntentsLocation.put("t", new h.w.o.c.a("t", "INTEGER", true, 0, null, 1));
                _columnsIntentsLocation.put("dir", new h.w.o.c.a("dir", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("v", new h.w.o.c.a("v", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("token", new h.w.o.c.a("token", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("accel", new h.w.o.c.a("accel", "TEXT", false, 0, null, 1));
                // The column name stays "or" without backticks in the expected description; only
                // the SQL text needs the quoting.
                _columnsIntentsLocation.put("or", new h.w.o.c.a("or", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("sd", new h.w.o.c.a("sd", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("s_his", new h.w.o.c.a("s_his", "TEXT", false, 0, null, 1));
                final HashSet<h.w.o.c.b> _foreignKeysIntentsLocation = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesIntentsLocation = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoIntentsLocation = new h.w.o.c("IntentsLocation", _columnsIntentsLocation, _foreignKeysIntentsLocation, _indicesIntentsLocation);
                final h.w.o.c _existingIntentsLocation = h.w.o.c.a(_db, "IntentsLocation");
                if (! _infoIntentsLocation.equals(_existingIntentsLocation)) {
                    return new h_2.b(false, "IntentsLocation(com.branetix.user.repository.local.entity.IntentLocationEntity).\n"
                            + " Expected:\n" + _infoIntentsLocation + "\n"
                            + " Found:\n" + _existingIntentsLocation);
                }
                // id is an INTEGER key here, while anomalyid is nullable TEXT. That differs from
                // Anomaly, where anomalyid is the INTEGER key.
                final HashMap<String, h.w.o.c.a> _columnsFixAnomaly = new HashMap<String, h.w.o.c.a>(4);
                _columnsFixAnomaly.put("id", new h.w.o.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsFixAnomaly.put("anomalyid", new h.w.o.c.a("anomalyid", "TEXT", false, 0, null, 1));
                _columnsFixAnomaly.put("token", new h.w.o.c.a("token", "TEXT", false, 0, null, 1));
                _columnsFixAnomaly.put("type", new h.w.o.c.a("type", "TEXT", false, 0, null, 1));
                final HashSet<h.w.o.c.b> _foreignKeysFixAnomaly = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesFixAnomaly = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoFixAnomaly = new h.w.o.c("FixAnomaly", _columnsFixAnomaly, _foreignKeysFixAnomaly, _indicesFixAnomaly);
                final h.w.o.c _existingFixAnomaly = h.w.o.c.a(_db, "FixAnomaly");
                if (! _infoFixAnomaly.equals(_existingFixAnomaly)) {
                    return new h_2.b(false, "FixAnomaly(com.branetix.user.repository.local.entity.FixAnomalyEntity).\n"
                            + " Expected:\n" + _infoFixAnomaly + "\n"
                            + " Found:\n" + _existingFixAnomaly);
                }
                // latitude, longitude and accuracy are the only NOT NULL columns in this table
                // besides id.
                final HashMap<String, h.w.o.c.a> _columnsPoi = new HashMap<String, h.w.o.c.a>(10);
                _columnsPoi.put("id", new h.w.o.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsPoi.put("vehicleID", new h.w.o.c.a("vehicleID", "TEXT", false, 0, null, 1));
                _columnsPoi.put("poiId", new h.w.o.c.a("poiId", "TEXT", false, 0, null, 1));
                _columnsPoi.put("wifiList", new h.w.o.c.a("wifiList", "TEXT", false, 0, null, 1));
                _columnsPoi.put("key", new h.w.o.c.a("key", "TEXT", false, 0, null, 1));
                _columnsPoi.put("value", new h.w.o.c.a("value", "TEXT", false, 0, null, 1));
                _columnsPoi.put("latitude", new h.w.o.c.a("latitude", "REAL", true, 0, null, 1));
                _columnsPoi.put("longitude", new h.w.o.c.a("longitude", "REAL", true, 0, null, 1));
                _columnsPoi.put("accuracy", new h.w.o.c.a("accuracy", "REAL", true, 0, null, 1));
                _columnsPoi.put("images", new h.w.o.c.a("images", "TEXT", false, 0, null, 1));
                final HashSet<h.w.o.c.b> _foreignKeysPoi = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesPoi = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoPoi = new h.w.o.c("POI", _columnsPoi, _foreignKeysPoi, _indicesPoi);
                final h.w.o.c _existingPoi = h.w.o.c.a(_db, "POI");
                if (! _infoPoi.equals(_existingPoi)) {
                    return new h_2.b(false, "POI(com.branetix.user.repository.local.entity.POIEntity).\n"
                            + " Expected:\n" + _infoPoi + "\n"
                            + " Found:\n" + _existingPoi);
                }
                final HashMap<String, h.w.o.c.a> _columnsAnomalyAndPoi = new HashMap<String, h.w.o.c.a>(18);
                // This id is TEXT with primary-key position 1, matching the TEXT PRIMARY KEY in
                // a().
                _columnsAnomalyAndPoi.put("id", new h.w.o.c.a("id", "TEXT", true, 1, null, 1));
                _columnsAnomalyAndPoi.put("averageSpeed", new h.w.o.c.a("averageSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lowestSpeed", new h.w.o.c.a("lowestSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("highestSpeed", new h.w.o.c.a("highestSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lat", new h.w.o.c.a("lat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lng", new h.w.o.c.a("lng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("coslat", new h.w.o.c.a("coslat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("coslng", new h.w.o.c.a("coslng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("sinlat", new h.w.o.c.a("sinlat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("sinlng", new h.w.o.c.a("sinlng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("name", new h.w.o.c.a("name", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("image", new h.w.o.c.a("image", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("address", new h.w.o.c.a("address", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("roadname", new h.w.o.c.a("roadname", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("roadnamekey", new h.w.o.c.a("roadnamekey", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("category", new h.w.o.c.a("category", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("dir", new h.w.o.c.a("dir", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("intensity", new h.w.o.c.a("intensity", "INTEGER", true, 0, null, 1));
                final HashSet<h.w.o.c.b> _foreignKeysAnomalyAndPoi = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesAnomalyAndPoi = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoAnomalyAndPoi = new h.w.o.c("AnomalyAndPoi", _columnsAnomalyAndPoi, _foreignKeysAnomalyAndPoi, _indicesAnomalyAndPoi);
                final h.w.o.c _existingAnomalyAndPoi = h.w.o.c.a(_db, "AnomalyAndPoi");
                if (! _infoAnomalyAndPoi.equals(_existingAnomalyAndPoi)) {
                    return new h_2.b(false, "AnomalyAndPoi(com.branetix.user.repository.local.entity.AnomalyAndPoiEntity).\n"
                            + " Expected:\n" + _infoAnomalyAndPoi + "\n"
                            + " Found:\n" + _existingAnomalyAndPoi);
                }
                final HashMap<String, h.w.o.c.a> _columnsUserAlert = new HashMap<String, h.w.o.c.a>(3);
                // This id is TEXT as well. alertCount is the only other NOT NULL column.
                _columnsUserAlert.put("id", new h.w.o.c.a("id", "TEXT", true, 1, null, 1));
                _columnsUserAlert.put("updatedDate", new h.w.o.c.a("updatedDate", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("alertCount", new h.w.o.c.a("alertCount", "INTEGER", true, 0, null, 1));
                final HashSet<h.w.o.c.b> _foreignKeysUserAlert = new HashSet<h.w.o.c.b>(0);
                final HashSet<h.w.o.c.d> _indicesUserAlert = new HashSet<h.w.o.c.d>(0);
                final h.w.o.c _infoUserAlert = new h.w.o.c("UserAlertEntity", _columnsUserAlert, _foreignKeysUserAlert, _indicesUserAlert);
                final h.w.o.c _existingUserAlert = h.w.o.c.a(_db, "UserAlertEntity");
                if (! _infoUserAlert.equals(_existingUserAlert)) {
                    return new h_2.b(false, "UserAlertEntity(com.branetix.user.repository.local.entity.UserAlertEntity).\n"
                            + " Expected:\n" + _infoUserAlert + "\n"
                            + " Found:\n" + _existingUserAlert);
                }
                // This is reached only when all six tables match their expected descriptions.
                return new h_2.b(true, null);
            }

            // Nothing runs at this step.
            @Override
            public void e(h.y.a.b _db) {}
        }, "468f5be3aed6aaba25f42b0273db06ce", "59ba323a99c2837d1fa31d6c3368294a");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context throws IllegalArgumentException before any helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h.y.a.c.b _sqliteConfig = new h.y.a.c.b(_context, _name, _openCallback, false);
        final h.y.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public AnomalyDao anomalyDao() {
        // The unlocked read avoids taking the lock once the DAO exists. The re-check under the
        // lock keeps two threads from each creating an instance, so every caller gets the same
        // one.
        if (_anomalyDao != null) {
            return _anomalyDao;
        } else {
            synchronized(this) {
                if(_anomalyDao == null) {
                    _anomalyDao = new AnomalyDaoImpl(this);
                }
                return _anomalyDao;
            }
        }
    }
}
