/*
 * Implements AppDatabase on top of Room's open-helper machinery. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configuration's SQLite helper factory. Room then calls the
 * delegate to create tables on a fresh file, drop them, run hooks around migrations and check the
 * schema with onValidateSchema. onOpen stores the live handle in mDatabase and starts the
 * invalidation tracker built by createInvalidationTracker before any registered callbacks run.
 * clearAllTables empties the six tables in one transaction, and anomalyDao lazily creates one
 * shared DAO bound to this database.
 */
package com.branetix.user.repository.local;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.anomaly.dao.AnomalyDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Six tables are described here in three places: the list in createInvalidationTracker(), the
 * CREATE statements in createAllTables() and the checks in onValidateSchema(). All three must name the same tables and columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the single DAO instance, null until the first anomalyDao() call. It is volatile so
     * that the unsynchronized first check in anomalyDao() sees a fully published object.
     */
    public volatile AnomalyDao _anomalyDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow (FTS) tables and no views are declared in this
        // schema.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created in createAllTables() exactly, including case.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Anomaly","IntentsLocation","FixAnomaly","POI","AnomalyAndPoi","UserAlertEntity");
    }

    /**
     * Builds the RoomOpenHelper for schema version 9 with the identity hash and Room's legacy
     * hash, then wraps it in a helper created by configuration.sqliteOpenHelperFactory. A null
     * context fails with IllegalArgumentException before any helper is created.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed to this constructor is the same literal inserted into
        // room_master_table in createAllTables(). Change both together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            // Runs on a fresh database file. IF NOT EXISTS makes a repeated run leave existing
            // tables and rows alone. The TEXT id keys of AnomalyAndPoi and UserAlertEntity are
            // also declared NOT NULL.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                SupportSQLiteDatabase database = _db;
                // Every REAL and INTEGER column is NOT NULL, while TEXT columns accept null. onValidateSchema()
                // expects exactly this pattern, so a change here needs the same change there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Anomaly` (`anomalyid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `a` REAL NOT NULL, `ac` REAL NOT NULL, `s` REAL NOT NULL, `o` REAL NOT NULL, `sva` REAL NOT NULL, `ap` REAL NOT NULL, `t` INTEGER NOT NULL, `dir` TEXT, `vehicle` TEXT, `type` TEXT, `token` TEXT, `sd` TEXT, `s_his` TEXT, `s_fut` TEXT)");
                // The column `or` is an SQL keyword and only works as a name because of the
                // backticks. Any hand-written query against this table must quote it the same way.
                database.execSQL("CREATE TABLE IF NOT EXISTS `IntentsLocation` (`locationid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `a` REAL NOT NULL, `ac` REAL NOT NULL, `s` REAL NOT NULL, `o` REAL NOT NULL, `sva` REAL NOT NULL, `ap` REAL NOT NULL, `p` REAL NOT NULL, `ls` REAL NOT NULL, `b` REAL NOT NULL, `flag` INTEGER NOT NULL, `t` INTEGER NOT NULL, `dir` TEXT, `v` TEXT, `token` TEXT, `accel` TEXT, `or` TEXT, `sd` TEXT, `s_his` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `FixAnomaly` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anomalyid` TEXT, `token` TEXT, `type` TEXT)");
                // `key` is also a keyword in SQLite, so it needs the same backtick quoting in any
                // query.
                database.execSQL("CREATE TABLE IF NOT EXISTS `POI` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicleID` TEXT, `poiId` TEXT, `wifiList` TEXT, `key` TEXT, `value` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `images` TEXT)");
                // The key is a TEXT id declared at table level with no AUTOINCREMENT, so every
                // insert must supply the id itself.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AnomalyAndPoi` (`id` TEXT NOT NULL, `averageSpeed` INTEGER NOT NULL, `lowestSpeed` INTEGER NOT NULL, `highestSpeed` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `coslat` REAL NOT NULL, `coslng` REAL NOT NULL, `sinlat` REAL NOT NULL, `sinlng` REAL NOT NULL, `name` TEXT, `image` TEXT, `address` TEXT, `roadname` TEXT, `roadnamekey` TEXT, `category` TEXT, `dir` TEXT, `intensity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserAlertEntity` (`id` TEXT NOT NULL, `updatedDate` TEXT, `alertCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 with INSERT OR REPLACE keeps room_master_table at one row. Room
                // compares this stored hash with the expected one when the file is opened.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '468f5be3aed6aaba25f42b0273db06ce')");
            }

            // Drops the six tables only; room_master_table stays and is overwritten by the next
            // createAllTables. Drop order does not matter because none of the tables declares a
            // foreign key.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                SupportSQLiteDatabase database = _db;
                database.execSQL("DROP TABLE IF EXISTS `Anomaly`");
                database.execSQL("DROP TABLE IF EXISTS `IntentsLocation`");
                database.execSQL("DROP TABLE IF EXISTS `FixAnomaly`");
                database.execSQL("DROP TABLE IF EXISTS `POI`");
                database.execSQL("DROP TABLE IF EXISTS `AnomalyAndPoi`");
                database.execSQL("DROP TABLE IF EXISTS `UserAlertEntity`");
                // Each mCallbacks entry is only checked for null here. A null entry throws
                // NullPointerException.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The list size is read once before the loop, and nothing is invoked on the
                    // entries, only checked.
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs after createAllTables on a new file. As in dropAllTables, entries are only
            // null-checked, and no per-entry create callback is made here.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned and internalInitInvalidationTracker runs before any mCallbacks entry is called. The entries are
                // then called in list order with the same handle.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Each callback receives the same _db handle that was just stored in
                        // mDatabase.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migration steps, removing any FTS sync triggers through DBUtil.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table in turn and compares it with what
            // TableInfo.read finds in the file. It returns at the first mismatch, so one failure
            // reports only one table, checked in the order Anomaly, IntentsLocation, FixAnomaly,
            // POI, AnomalyAndPoi, UserAlertEntity. For example, if the stored Anomaly table lacks
            // s_fut, the Found text omits that column and the result is false.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity 17 equals the Anomaly column count. It only sizes the map and does
                // not affect the comparison.
                final HashMap<String, TableInfo.Column> _columnsAnomaly = new HashMap<String, TableInfo.Column>(17);
                // In each column entry the boolean is true exactly where createAllTables() declares NOT NULL.
                // The following integer is 1 only on the primary-key column and 0 elsewhere. Keep
                // both in step with the CREATE statement.
                _columnsAnomaly.put("anomalyid", new TableInfo.Column("anomalyid", "INTEGER", true, 1, null, 1));
                _columnsAnomaly.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("a", new TableInfo.Column("a", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("ac", new TableInfo.Column("ac", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("s", new TableInfo.Column("s", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("o", new TableInfo.Column("o", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("sva", new TableInfo.Column("sva", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("ap", new TableInfo.Column("ap", "REAL", true, 0, null, 1));
                _columnsAnomaly.put("t", new TableInfo.Column("t", "INTEGER", true, 0, null, 1));
                // A null default here means no DEFAULT clause is expected on the column.
                _columnsAnomaly.put("dir", new TableInfo.Column("dir", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("sd", new TableInfo.Column("sd", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("s_his", new TableInfo.Column("s_his", "TEXT", false, 0, null, 1));
                _columnsAnomaly.put("s_fut", new TableInfo.Column("s_fut", "TEXT", false, 0, null, 1));
                // Both sets are empty, so the file must have no foreign keys and no indices on
                // Anomaly. Adding an index in SQL without adding it here makes the comparison
                // fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnomaly = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnomaly = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnomaly = new TableInfo("Anomaly", _columnsAnomaly, _foreignKeysAnomaly, _indicesAnomaly);
                final TableInfo _existingAnomaly = TableInfo.read(_db, "Anomaly");
                // TableInfo equality covers the table name, columns, foreign keys and indices, so
                // any difference in type, nullability or primary-key position fails.
                if (! _infoAnomaly.equals(_existingAnomaly)) {
                    // The message names the entity class and prints both table descriptions, so
                    // the failure text shows the expected and found schemas side by side.
                    return new RoomOpenHelper.ValidationResult(false, "Anomaly(com.branetix.user.repository.local.entity.AnomalyEntity).\n"
                            + " Expected:\n" + _infoAnomaly + "\n"
                            + " Found:\n" + _existingAnomaly);
                }
                // The capacity 21 matches the IntentsLocation column count.
                final HashMap<String, TableInfo.Column> _columnsIntentsLocation = new HashMap<String, TableInfo.Column>(21);
                _columnsIntentsLocation.put("locationid", new TableInfo.Column("locationid", "INTEGER", true, 1, null, 1));
                _columnsIntentsLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("a", new TableInfo.Column("a", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ac", new TableInfo.Column("ac", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("s", new TableInfo.Column("s", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("o", new TableInfo.Column("o", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("sva", new TableInfo.Column("sva", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ap", new TableInfo.Column("ap", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("p", new TableInfo.Column("p", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("ls", new TableInfo.Column("ls", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("b", new TableInfo.Column("b", "REAL", true, 0, null, 1));
                _columnsIntentsLocation.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                _columnsIntentsLocation.put("t", new TableInfo.Column("t", "INTEGER", true, 0, null, 1));
                _columnsIntentsLocation.put("dir", new TableInfo.Column("dir", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("v", new TableInfo.Column("v", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("accel", new TableInfo.Column("accel", "TEXT", false, 0, null, 1));
                // The key is the bare name "or", without backticks, because TableInfo.read reports
                // column names unquoted.
                _columnsIntentsLocation.put("or", new TableInfo.Column("or", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("sd", new TableInfo.Column("sd", "TEXT", false, 0, null, 1));
                _columnsIntentsLocation.put("s_his", new TableInfo.Column("s_his", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIntentsLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIntentsLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIntentsLocation = new TableInfo("IntentsLocation", _columnsIntentsLocation, _foreignKeysIntentsLocation, _indicesIntentsLocation);
                final TableInfo _existingIntentsLocation = TableInfo.read(_db, "IntentsLocation");
                if (! _infoIntentsLocation.equals(_existingIntentsLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "IntentsLocation(com.branetix.user.repository.local.entity.IntentLocationEntity).\n"
                            + " Expected:\n" + _infoIntentsLocation + "\n"
                            + " Found:\n" + _existingIntentsLocation);
                }
                final HashMap<String, TableInfo.Column> _columnsFixAnomaly = new HashMap<String, TableInfo.Column>(4);
                // This id is INTEGER with AUTOINCREMENT, while anomalyid in this table is TEXT. No
                // foreign key ties it to Anomaly.anomalyid.
                _columnsFixAnomaly.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFixAnomaly.put("anomalyid", new TableInfo.Column("anomalyid", "TEXT", false, 0, null, 1));
                _columnsFixAnomaly.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsFixAnomaly.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFixAnomaly = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFixAnomaly = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFixAnomaly = new TableInfo("FixAnomaly", _columnsFixAnomaly, _foreignKeysFixAnomaly, _indicesFixAnomaly);
                final TableInfo _existingFixAnomaly = TableInfo.read(_db, "FixAnomaly");
                if (! _infoFixAnomaly.equals(_existingFixAnomaly)) {
                    return new RoomOpenHelper.ValidationResult(false, "FixAnomaly(com.branetix.user.repository.local.entity.FixAnomalyEntity).\n"
                            + " Expected:\n" + _infoFixAnomaly + "\n"
                            + " Found:\n" + _existingFixAnomaly);
                }
                // The capacity 10 matches the POI column count. Only latitude, longitude and
                // accuracy are non-null besides the id.
                final HashMap<String, TableInfo.Column> _columnsPoi = new HashMap<String, TableInfo.Column>(10);
                _columnsPoi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPoi.put("vehicleID", new TableInfo.Column("vehicleID", "TEXT", false, 0, null, 1));
                _columnsPoi.put("poiId", new TableInfo.Column("poiId", "TEXT", false, 0, null, 1));
                _columnsPoi.put("wifiList", new TableInfo.Column("wifiList", "TEXT", false, 0, null, 1));
                _columnsPoi.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsPoi.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsPoi.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsPoi.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsPoi.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
                _columnsPoi.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPoi = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPoi = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPoi = new TableInfo("POI", _columnsPoi, _foreignKeysPoi, _indicesPoi);
                final TableInfo _existingPoi = TableInfo.read(_db, "POI");
                if (! _infoPoi.equals(_existingPoi)) {
                    return new RoomOpenHelper.ValidationResult(false, "POI(com.branetix.user.repository.local.entity.POIEntity).\n"
                            + " Expected:\n" + _infoPoi + "\n"
                            + " Found:\n" + _existingPoi);
                }
                // Holds all 18 AnomalyAndPoi columns. The three speed columns and intensity are
                // non-null INTEGERs, as in createAllTables().
                final HashMap<String, TableInfo.Column> _columnsAnomalyAndPoi = new HashMap<String, TableInfo.Column>(18);
                // This id is TEXT with primary-key position 1, matching the TEXT PRIMARY KEY in
                // createAllTables().
                _columnsAnomalyAndPoi.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAnomalyAndPoi.put("averageSpeed", new TableInfo.Column("averageSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lowestSpeed", new TableInfo.Column("lowestSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("highestSpeed", new TableInfo.Column("highestSpeed", "INTEGER", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("coslat", new TableInfo.Column("coslat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("coslng", new TableInfo.Column("coslng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("sinlat", new TableInfo.Column("sinlat", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("sinlng", new TableInfo.Column("sinlng", "REAL", true, 0, null, 1));
                _columnsAnomalyAndPoi.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("roadname", new TableInfo.Column("roadname", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("roadnamekey", new TableInfo.Column("roadnamekey", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("dir", new TableInfo.Column("dir", "TEXT", false, 0, null, 1));
                _columnsAnomalyAndPoi.put("intensity", new TableInfo.Column("intensity", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnomalyAndPoi = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnomalyAndPoi = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnomalyAndPoi = new TableInfo("AnomalyAndPoi", _columnsAnomalyAndPoi, _foreignKeysAnomalyAndPoi, _indicesAnomalyAndPoi);
                final TableInfo _existingAnomalyAndPoi = TableInfo.read(_db, "AnomalyAndPoi");
                if (! _infoAnomalyAndPoi.equals(_existingAnomalyAndPoi)) {
                    return new RoomOpenHelper.ValidationResult(false, "AnomalyAndPoi(com.branetix.user.repository.local.entity.AnomalyAndPoiEntity).\n"
                            + " Expected:\n" + _infoAnomalyAndPoi + "\n"
                            + " Found:\n" + _existingAnomalyAndPoi);
                }
                final HashMap<String, TableInfo.Column> _columnsUserAlert = new HashMap<String, TableInfo.Column>(3);
                // Like AnomalyAndPoi, this key is a non-null TEXT column at primary-key position
                // 1.
                _columnsUserAlert.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUserAlert.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, 1));
                _columnsUserAlert.put("alertCount", new TableInfo.Column("alertCount", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAlert = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAlert = new HashSet<TableInfo.Index>(0);
                // The TableInfo name must be "UserAlertEntity", the actual table name, for
                // TableInfo.read and equals to line up.
                final TableInfo _infoUserAlert = new TableInfo("UserAlertEntity", _columnsUserAlert, _foreignKeysUserAlert, _indicesUserAlert);
                final TableInfo _existingUserAlert = TableInfo.read(_db, "UserAlertEntity");
                if (! _infoUserAlert.equals(_existingUserAlert)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAlertEntity(com.branetix.user.repository.local.entity.UserAlertEntity).\n"
                            + " Expected:\n" + _infoUserAlert + "\n"
                            + " Found:\n" + _existingUserAlert);
                }
                // This is reached only when all six tables match, so the result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is needed after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "468f5be3aed6aaba25f42b0273db06ce", "59ba323a99c2837d1fa31d6c3368294a");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper configuration takes the database name from configuration and installs the
        // RoomOpenHelper as its callback, so Room's delegate methods above run on open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties the rows of the six tables but keeps their schema and room_master_table. It throws
     * on the main thread through assertNotMainThread. DELETE does not reset AUTOINCREMENT
     * counters, so after clearing, a new Anomaly row gets an id above the largest one ever used,
     * for example 101 if rows up to 100 existed.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so a failure midway rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Anomaly`");
            _db.execSQL("DELETE FROM `IntentsLocation`");
            _db.execSQL("DELETE FROM `FixAnomaly`");
            _db.execSQL("DELETE FROM `POI`");
            _db.execSQL("DELETE FROM `AnomalyAndPoi`");
            _db.execSQL("DELETE FROM `UserAlertEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception, committing only if
            // setTransactionSuccessful was reached.
            super.endTransaction();
            // The checkpoint's result cursor is closed immediately because only its side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller holds an outer transaction,
            // inTransaction is true and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AnomalyDao anomalyDao() {
        // The fast path reads the volatile field without locking. The second check inside
        // synchronized stops two threads from both creating a DAO.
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
