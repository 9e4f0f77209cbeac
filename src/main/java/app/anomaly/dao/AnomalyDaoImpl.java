/*
 * Stores and reads anomaly, location, fix, POI and user alert rows through one object that wraps a
 * RoomDatabase. The constructor builds one insertion adapter for each table that is written and
 * one reusable delete statement for each delete method. Every insert and delete runs a single
 * statement inside its own transaction, which rolls back if that statement throws. The observe
 * methods return LiveData that re-runs its query whenever its listed table changes; getUserAlerts
 * is the only read that runs at once on the calling thread. List and date fields are turned into
 * text on the way in and parsed back on the way out, so each writer and reader pair must agree on
 * the text format.
 */
package app.anomaly.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.branetix.user.repository.local.entity.AnomalyAndPoiEntity;
import com.branetix.user.repository.local.entity.AnomalyEntity;
import com.branetix.user.repository.local.entity.FixAnomalyEntity;
import com.branetix.user.repository.local.entity.IntentLocationEntity;
import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.repository.local.entity.UserAlertEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.data.model.types.Converters;
import app.data.model.types.DateUtils;
import app.data.model.types.StringListType;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members are public and final, so the adapters and statements are built once in the
 * constructor and shared by every call made on this instance.
 */
public final class AnomalyDaoImpl implements AnomalyDao {
  /**
   * Every adapter, shared statement and query below runs against this database. Its transaction
   * calls wrap each write, and its invalidation tracker drives the LiveData refreshes.
   */
  public final RoomDatabase __db;

  /**
   * insertAnomaly uses this adapter to get back the row id of each new Anomaly row.
   */
  public final EntityInsertionAdapter<AnomalyEntity> __insertionAdapterOfAnomalyEntity;

  /**
   * Writes IntentsLocation rows; the list fields are turned into JSON or converter text before
   * binding.
   */
  public final EntityInsertionAdapter<IntentLocationEntity> __insertionAdapterOfIntentLocationEntity;

  /**
   * Writes FixAnomaly rows. Its anomalyid is bound as text, while the Anomaly table binds its
   * anomalyid as an integer.
   */
  public final EntityInsertionAdapter<FixAnomalyEntity> __insertionAdapterOfFixAnomalyEntity;

  /**
   * Writes POI rows, with the images list stored as Gson JSON text.
   */
  public final EntityInsertionAdapter<POIEntity> __insertionAdapterOfPOIEntity;

  /**
   * This adapter and the UserAlertEntity adapter replace conflicting rows instead of aborting like
   * the four adapters above, and neither turns an id of 0 into a new row id.
   */
  public final EntityInsertionAdapter<AnomalyAndPoiEntity> __insertionAdapterOfAnomalyAndPoiEntity;

  /**
   * Writes alert rows whose date is stored as text made by DateUtils.dateFormat.
   */
  public final EntityInsertionAdapter<UserAlertEntity> __insertionAdapterOfUserAlertEntity;

  /**
   * A SharedSQLiteStatement compiles its SQL once and lends the same statement to one caller at a
   * time through acquire and release. While it is out on loan, acquire builds a new one. For that
   * reason the delete methods release it in finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAnomaly;

  public final SharedSQLiteStatement __preparedStmtOfDeleteIntentLocation;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFixAnomaly;

  public final SharedSQLiteStatement __preparedStmtOfDeletePOI;

  /**
   * Clears every row of the AnomalyAndPoi table and binds no arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes alerts whose stored date falls outside a window that ends now, using SQLite's own
   * clock rather than the device time seen by Java.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldUserAlertEntity;

  /**
   * Only stores the database and builds the adapters and statements. No SQL runs here: each query
   * text is compiled when its adapter or statement is first acquired.
   */
  public AnomalyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnomalyEntity = new EntityInsertionAdapter<AnomalyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an anomalyid of 0 into NULL, so SQLite assigns the next row id. For
        // example, an entity with anomalyid 0 is stored under a fresh id, while one with anomalyid
        // 7 is stored as 7. OR ABORT makes a clash on a uniqueness constraint throw instead of
        // overwriting.
        return "INSERT OR ABORT INTO `Anomaly` (`anomalyid`,`lat`,`lng`,`a`,`ac`,`s`,`o`,`sva`,`ap`,`t`,`dir`,`vehicle`,`type`,`token`,`sd`,`s_his`,`s_fut`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnomalyEntity value) {
        // Parameter indexes follow the column list in createQuery one for one, from 1 to 17.
        // Adding or moving a column means shifting every later index in both places.
        stmt.bindLong(1, value.getAnomalyid());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindDouble(4, value.getA());
        stmt.bindDouble(5, value.getAc());
        stmt.bindDouble(6, value.getS());
        stmt.bindDouble(7, value.getO());
        stmt.bindDouble(8, value.getSva());
        stmt.bindDouble(9, value.getAp());
        stmt.bindLong(10, value.getT());
        // Nullable text fields bind SQL NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getDir() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDir());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVehicle());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getToken());
        }
        // The three lists are stored as text made by Converters.fromAverageDetailsList.
        // observeAnomaly and observeAnomaliesByType read that text back with
        // Converters.toAverageDetailsList, so the two methods must stay matched.
        final String _tmp = Converters.fromAverageDetailsList(value.getSd());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1 = Converters.fromAverageDetailsList(value.getS_his());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = Converters.fromAverageDetailsList(value.getS_fut());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfIntentLocationEntity = new EntityInsertionAdapter<IntentLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Applies the same nullif rule as the Anomaly insert, here to locationid. This table has
        // 21 columns, carries v instead of vehicle, and has accel and or but no s_fut.
        return "INSERT OR ABORT INTO `IntentsLocation` (`locationid`,`lat`,`lng`,`a`,`ac`,`s`,`o`,`sva`,`ap`,`p`,`ls`,`b`,`flag`,`t`,`dir`,`v`,`token`,`accel`,`or`,`sd`,`s_his`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntentLocationEntity value) {
        // Apart from locationid, flag and t, which are bound as integers, the first fourteen
        // parameters are doubles.
        stmt.bindLong(1, value.getLocationid());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindDouble(4, value.getA());
        stmt.bindDouble(5, value.getAc());
        stmt.bindDouble(6, value.getS());
        stmt.bindDouble(7, value.getO());
        stmt.bindDouble(8, value.getSva());
        stmt.bindDouble(9, value.getAp());
        stmt.bindDouble(10, value.getP());
        stmt.bindDouble(11, value.getLs());
        stmt.bindDouble(12, value.getB());
        stmt.bindLong(13, value.getFlag());
        stmt.bindLong(14, value.getT());
        if (value.getDir() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDir());
        }
        if (value.getV() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getV());
        }
        if (value.getToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToken());
        }
        final String _tmp = new Gson().toJson(value.getAccel());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1 = new Gson().toJson(value.getOr());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        // sd and s_his use the same converter pair as the Anomaly table. This table has no s_fut
        // column.
        final String _tmp_2 = Converters.fromAverageDetailsList(value.getSd());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = Converters.fromAverageDetailsList(value.getS_his());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfFixAnomalyEntity = new EntityInsertionAdapter<FixAnomalyEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL and gets a new row id. The row links to an anomaly through text
        // rather than through an integer column.
        return "INSERT OR ABORT INTO `FixAnomaly` (`id`,`anomalyid`,`token`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixAnomalyEntity value) {
        // bindLong widens the int id to long. The value 0 is the one case that nullif turns into
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAnomalyid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnomalyid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__insertionAdapterOfPOIEntity = new EntityInsertionAdapter<POIEntity>(__db) {
      @Override
      public String createQuery() {
        // The id gets the same nullif rule as the other abort-on-conflict tables. Columns 2 to 6
        // are plain text, and columns 7 to 9 are doubles.
        return "INSERT OR ABORT INTO `POI` (`id`,`vehicleID`,`poiId`,`wifiList`,`key`,`value`,`latitude`,`longitude`,`accuracy`,`images`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, POIEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getVehicleID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleID());
        }
        if (value.getPoiId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPoiId());
        }
        if (value.getWifiList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWifiList());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        stmt.bindDouble(9, value.getAccuracy());
        // The images list is written as Gson JSON. observeLatestPoi parses it back with Gson and
        // the Type from StringListType.
        final String _tmp = new Gson().toJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAnomalyAndPoiEntity = new EntityInsertionAdapter<AnomalyAndPoiEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses no nullif: the text id is bound as given. A new row that clashes with a stored one
        // on a uniqueness constraint replaces it rather than failing, so inserting the same list
        // twice leaves one copy of each clashing row.
        return "INSERT OR REPLACE INTO `AnomalyAndPoi` (`id`,`averageSpeed`,`lowestSpeed`,`highestSpeed`,`lat`,`lng`,`coslat`,`coslng`,`sinlat`,`sinlng`,`name`,`image`,`address`,`roadname`,`roadnamekey`,`category`,`dir`,`intensity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnomalyAndPoiEntity value) {
        // Here the id is text and can be bound as NULL, unlike the integer ids of the tables
        // above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The speeds and intensity are bound as integers. anomalyAndPoiFromCursor reads them back
        // with getInt.
        stmt.bindLong(2, value.getAverageSpeed());
        stmt.bindLong(3, value.getLowestSpeed());
        stmt.bindLong(4, value.getHighestSpeed());
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLng());
        // coslat, coslng, sinlat and sinlng are stored exactly as the entity holds them; nothing
        // here computes them from lat and lng.
        stmt.bindDouble(7, value.getCoslat());
        stmt.bindDouble(8, value.getCoslng());
        stmt.bindDouble(9, value.getSinlat());
        stmt.bindDouble(10, value.getSinlng());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImage());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getRoadname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoadname());
        }
        if (value.getRoadnamekey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRoadnamekey());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategory());
        }
        if (value.getDir() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDir());
        }
        stmt.bindLong(18, value.getIntensity());
      }
    };
    this.__insertionAdapterOfUserAlertEntity = new EntityInsertionAdapter<UserAlertEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a uniqueness constraint is replaced, so writing an alert with an
        // existing key overwrites its date and count instead of throwing.
        return "INSERT OR REPLACE INTO `UserAlertEntity` (`id`,`updatedDate`,`alertCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAlertEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Reads the field directly rather than through a getter. A null date binds NULL. Otherwise
        // the text made by DateUtils.dateFormat must be parseable by the same formatter in
        // getUserAlerts and comparable with SQLite datetime text in deleteOldUserAlert.
        final Date _updatedDate = value.updatedDate;
        final String _tmp;
        if (_updatedDate == null) {
          _tmp = null;
        } else {
          _tmp = DateUtils.dateFormat.format(_updatedDate);
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // alertCount is bound as stored and has no null case.
        stmt.bindLong(3, value.getAlertCount());
      }
    };
    this.__preparedStmtOfDeleteAnomaly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose anomalyid is less than or equal to the bound value, not just one
        // row. Binding 5 deletes ids 1 to 5 as well as any lower ids that exist.
        final String _query = "Delete FROM Anomaly WHERE anomalyid <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIntentLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by range in the same way as the Anomaly statement: every location at or below
        // the bound locationid goes.
        final String _query = "Delete FROM IntentsLocation WHERE locationid <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFixAnomaly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact match on id, unlike the range deletes for Anomaly and IntentsLocation.
        final String _query = "Delete FROM FixAnomaly WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePOI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact match on the POI row id.
        final String _query = "Delete FROM POI WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every AnomalyAndPoi row is removed in one statement.
        final String _query = "Delete FROM AnomalyAndPoi";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldUserAlertEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is between text values, so it only matches dates correctly when
        // DateUtils.dateFormat writes the same sortable form that SQLite's datetime produces. A
        // row dated nine days ago is outside the window and deleted, and so is one dated in the
        // future. A row dated three days ago stays. A NULL date makes NOT BETWEEN yield NULL, so
        // that row is kept.
        final String _query = "Delete FROM UserAlertEntity WHERE updatedDate NOT BETWEEN datetime('now','-8 day','localtime') AND datetime('now','localtime')";
        return _query;
      }
    };
  }

  // Columns missing from the query result keep their default values.
  public static AnomalyAndPoiEntity anomalyAndPoiFromCursor(AnomalyDaoImpl dao, Cursor cursor) {
    // Reads only the cursor's current row and never moves it, so callers position the cursor
    // first. Looking columns up by name lets a caller-built query return them in any order. For
    // example, a query selecting only id and name gives an entity with lat 0.0, averageSpeed 0 and
    // a null address.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAverageSpeed = cursor.getColumnIndex("averageSpeed");
    final int _cursorIndexOfLowestSpeed = cursor.getColumnIndex("lowestSpeed");
    final int _cursorIndexOfHighestSpeed = cursor.getColumnIndex("highestSpeed");
    final int _cursorIndexOfLat = cursor.getColumnIndex("lat");
    final int _cursorIndexOfLng = cursor.getColumnIndex("lng");
    final int _cursorIndexOfCoslat = cursor.getColumnIndex("coslat");
    final int _cursorIndexOfCoslng = cursor.getColumnIndex("coslng");
    final int _cursorIndexOfSinlat = cursor.getColumnIndex("sinlat");
    final int _cursorIndexOfSinlng = cursor.getColumnIndex("sinlng");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfRoadname = cursor.getColumnIndex("roadname");
    final int _cursorIndexOfRoadnamekey = cursor.getColumnIndex("roadnamekey");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfDir = cursor.getColumnIndex("dir");
    final int _cursorIndexOfIntensity = cursor.getColumnIndex("intensity");
    final String _tmpId;
    // getColumnIndex returns -1 for an absent column, and that sentinel is what each branch below
    // tests.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final int _tmpAverageSpeed;
    if (_cursorIndexOfAverageSpeed == -1) {
      _tmpAverageSpeed = 0;
    } else {
      _tmpAverageSpeed = cursor.getInt(_cursorIndexOfAverageSpeed);
    }
    final int _tmpLowestSpeed;
    if (_cursorIndexOfLowestSpeed == -1) {
      _tmpLowestSpeed = 0;
    } else {
      _tmpLowestSpeed = cursor.getInt(_cursorIndexOfLowestSpeed);
    }
    final int _tmpHighestSpeed;
    if (_cursorIndexOfHighestSpeed == -1) {
      _tmpHighestSpeed = 0;
    } else {
      _tmpHighestSpeed = cursor.getInt(_cursorIndexOfHighestSpeed);
    }
    final double _tmpLat;
    if (_cursorIndexOfLat == -1) {
      _tmpLat = 0.0;
    } else {
      _tmpLat = cursor.getDouble(_cursorIndexOfLat);
    }
    final double _tmpLng;
    if (_cursorIndexOfLng == -1) {
      _tmpLng = 0.0;
    } else {
      _tmpLng = cursor.getDouble(_cursorIndexOfLng);
    }
    final double _tmpCoslat;
    if (_cursorIndexOfCoslat == -1) {
      _tmpCoslat = 0.0;
    } else {
      _tmpCoslat = cursor.getDouble(_cursorIndexOfCoslat);
    }
    final double _tmpCoslng;
    if (_cursorIndexOfCoslng == -1) {
      _tmpCoslng = 0.0;
    } else {
      _tmpCoslng = cursor.getDouble(_cursorIndexOfCoslng);
    }
    final double _tmpSinlat;
    if (_cursorIndexOfSinlat == -1) {
      _tmpSinlat = 0.0;
    } else {
      _tmpSinlat = cursor.getDouble(_cursorIndexOfSinlat);
    }
    final double _tmpSinlng;
    if (_cursorIndexOfSinlng == -1) {
      _tmpSinlng = 0.0;
    } else {
      _tmpSinlng = cursor.getDouble(_cursorIndexOfSinlng);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpImage;
    if (_cursorIndexOfImage == -1) {
      _tmpImage = null;
    } else {
      _tmpImage = cursor.getString(_cursorIndexOfImage);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final String _tmpRoadname;
    if (_cursorIndexOfRoadname == -1) {
      _tmpRoadname = null;
    } else {
      _tmpRoadname = cursor.getString(_cursorIndexOfRoadname);
    }
    final String _tmpRoadnamekey;
    if (_cursorIndexOfRoadnamekey == -1) {
      _tmpRoadnamekey = null;
    } else {
      _tmpRoadnamekey = cursor.getString(_cursorIndexOfRoadnamekey);
    }
    final String _tmpCategory;
    if (_cursorIndexOfCategory == -1) {
      _tmpCategory = null;
    } else {
      _tmpCategory = cursor.getString(_cursorIndexOfCategory);
    }
    final String _tmpDir;
    if (_cursorIndexOfDir == -1) {
      _tmpDir = null;
    } else {
      _tmpDir = cursor.getString(_cursorIndexOfDir);
    }
    final int _tmpIntensity;
    if (_cursorIndexOfIntensity == -1) {
      _tmpIntensity = 0;
    } else {
      _tmpIntensity = cursor.getInt(_cursorIndexOfIntensity);
    }
    // The constructor takes the id, the location and text fields first and the four integer fields
    // last, in an order that differs from the table's column order. Swapping two arguments of the
    // same type would still compile but put the values in the wrong fields.
    return new AnomalyAndPoiEntity(_tmpId,_tmpLat,_tmpLng,_tmpCoslat,_tmpCoslng,_tmpSinlat,_tmpSinlng,_tmpName,_tmpImage,_tmpAddress,_tmpRoadname,_tmpRoadnamekey,_tmpCategory,_tmpDir,_tmpAverageSpeed,_tmpLowestSpeed,_tmpHighestSpeed,_tmpIntensity);
  }

  @Override
  public long insertAnomaly(AnomalyEntity anomalyEntity) {
    // Room throws here if this blocking call is made from inside a suspending transaction, instead
    // of risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAnomalyEntity.insertAndReturnId(anomalyEntity);
      // Marks success only after the insert has returned. If the insert throws, this line is
      // skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIntentLocation(IntentLocationEntity intentLocationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfIntentLocationEntity.insertAndReturnId(intentLocationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFixAnomaly(FixAnomalyEntity fixAnomalyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFixAnomalyEntity.insertAndReturnId(fixAnomalyEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPoi(POIEntity poiEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPOIEntity.insertAndReturnId(poiEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnomaliesWithPoi(List<AnomalyAndPoiEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element reuses the same compiled statement, rebinding it once per entity.
      __insertionAdapterOfAnomalyAndPoiEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserAlert(UserAlertEntity userItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAlertEntity.insert(userItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAnomaly(int anomalyid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It is released in
    // finally after the transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnomaly.acquire();
    int _argIndex = 1;
    // Index 1 is the only parameter in the DELETE. The int is widened to long for binding.
    _stmt.bindLong(_argIndex, anomalyid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnomaly.release(_stmt);
    }
  }

  @Override
  public int deleteIntentLocation(int locationId) {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, bind, transaction and release order as deleteAnomaly. Releasing
    // before endTransaction would hand the statement to another caller while it still belongs to
    // this write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIntentLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIntentLocation.release(_stmt);
    }
  }

  @Override
  public int deleteFixAnomaly(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFixAnomaly.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFixAnomaly.release(_stmt);
    }
  }

  @Override
  public int deletePoi(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePOI.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePOI.release(_stmt);
    }
  }

  @Override
  public int deleteAllAnomaly() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteOldUserAlert() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldUserAlertEntity.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldUserAlertEntity.release(_stmt);
    }
  }

  @Override
  public LiveData<AnomalyEntity> observeAnomaly() {
    final String _sql = "SELECT * FROM Anomaly GROUP BY token limit 1";
    // The pooled query is acquired once here and reused by every re-run of the callable, so it
    // must stay valid until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() on a background executor whenever the Anomaly table changes while the
    // LiveData is observed. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Anomaly"}, false, new Callable<AnomalyEntity>() {
      @Override
      public AnomalyEntity call() throws Exception {
        // Passing false means the cursor is not copied into memory first, and the null
        // cancellation signal means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if SELECT * no longer returns a column with this name, so a renamed
          // column breaks this reader when it runs.
          final int _cursorIndexOfAnomalyid = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalyid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAcceleration = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
          final int _cursorIndexOfAccelerationChange = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "o");
          final int _cursorIndexOfSpeedVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "sva");
          final int _cursorIndexOfAccelerationPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "ap");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
          final int _cursorIndexOfDir = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSpeedDeviations = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
          final int _cursorIndexOfHistorySpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_his");
          final int _cursorIndexOfFutureSpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_fut");
          final AnomalyEntity _result;
          // moveToFirst is false for an empty result, which takes the else branch and posts null.
          if(_cursor.moveToFirst()) {
            _result = new AnomalyEntity();
            _result.setAnomalyid(_cursor.getInt(_cursorIndexOfAnomalyid));
            _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
            _result.setA(_cursor.getDouble(_cursorIndexOfAcceleration));
            _result.setAc(_cursor.getDouble(_cursorIndexOfAccelerationChange));
            _result.setS(_cursor.getDouble(_cursorIndexOfSpeed));
            _result.setO(_cursor.getDouble(_cursorIndexOfOffset));
            _result.setSva(_cursor.getDouble(_cursorIndexOfSpeedVariance));
            _result.setAp(_cursor.getDouble(_cursorIndexOfAccelerationPeak));
            _result.setT(_cursor.getLong(_cursorIndexOfTimestamp));
            _result.setDir(_cursor.getString(_cursorIndexOfDir));
            _result.setVehicle(_cursor.getString(_cursorIndexOfVehicle));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSpeedDeviations);
            // toAverageDetailsList must understand the text that fromAverageDetailsList wrote in
            // the insert adapter.
            _result.setSd(Converters.toAverageDetailsList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHistorySpeeds);
            _result.setS_his(Converters.toAverageDetailsList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFutureSpeeds);
            _result.setS_fut(Converters.toAverageDetailsList(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement behind it stays pooled for the
          // next refresh.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage collected, which keeps it
      // usable for every refresh while the LiveData exists.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<FixAnomalyEntity> observeFixAnomaly() {
    final String _sql = "SELECT * FROM FixAnomaly GROUP BY token limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"FixAnomaly"}, false, new Callable<FixAnomalyEntity>() {
      @Override
      public FixAnomalyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnomalyid = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalyid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final FixAnomalyEntity _result;
          // Only the first row is read. With LIMIT 1 there is never a second row.
          if(_cursor.moveToFirst()) {
            _result = new FixAnomalyEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setAnomalyid(_cursor.getString(_cursorIndexOfAnomalyid));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setType(_cursor.getString(_cursorIndexOfType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<IntentLocationEntity>> observeIntentLocations(String token) {
    final String _sql = "SELECT * FROM IntentsLocation WHERE token = ? ORDER BY locationid ASC limit 40";
    // The argument is bound once, here. Every refresh reuses the same bound value, so a different
    // token needs a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"IntentsLocation"}, false, new Callable<List<IntentLocationEntity>>() {
      @Override
      public List<IntentLocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocationid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAcceleration = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
          final int _cursorIndexOfAccelerationChange = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "o");
          final int _cursorIndexOfSpeedVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "sva");
          final int _cursorIndexOfAccelerationPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "ap");
          final int _cursorIndexOfPitch = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
          final int _cursorIndexOfLastSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "ls");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
          final int _cursorIndexOfDir = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "accel");
          final int _cursorIndexOfOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "or");
          final int _cursorIndexOfSpeedDeviations = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
          final int _cursorIndexOfHistorySpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_his");
          // The cursor count sizes the list up front. On an empty result the loop never runs and
          // an empty list, not null, is posted.
          final List<IntentLocationEntity> _result = new ArrayList<IntentLocationEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final IntentLocationEntity _item;
            _item = new IntentLocationEntity();
            _item.setLocationid(_cursor.getInt(_cursorIndexOfLocationid));
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
            _item.setA(_cursor.getDouble(_cursorIndexOfAcceleration));
            _item.setAc(_cursor.getDouble(_cursorIndexOfAccelerationChange));
            _item.setS(_cursor.getDouble(_cursorIndexOfSpeed));
            _item.setO(_cursor.getDouble(_cursorIndexOfOffset));
            _item.setSva(_cursor.getDouble(_cursorIndexOfSpeedVariance));
            _item.setAp(_cursor.getDouble(_cursorIndexOfAccelerationPeak));
            _item.setP(_cursor.getDouble(_cursorIndexOfPitch));
            _item.setLs(_cursor.getDouble(_cursorIndexOfLastSpeed));
            _item.setB(_cursor.getDouble(_cursorIndexOfBearing));
            _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
            _item.setT(_cursor.getLong(_cursorIndexOfTimestamp));
            _item.setDir(_cursor.getString(_cursorIndexOfDir));
            _item.setV(_cursor.getString(_cursorIndexOfVehicle));
            _item.setToken(_cursor.getString(_cursorIndexOfToken));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccel);
            _item.setAccel(Converters.toDoubleList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrientations);
            _item.setOr(Converters.toDoubleList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSpeedDeviations);
            _item.setSd(Converters.toAverageDetailsList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfHistorySpeeds);
            _item.setS_his(Converters.toAverageDetailsList(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query only when the callable is collected, after the last refresh.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AnomalyEntity>> observeAnomaliesByType(String type) {
    final String _sql = "SELECT * FROM Anomaly WHERE token = ? ORDER BY anomalyid ASC limit 40";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Anomaly"}, false, new Callable<List<AnomalyEntity>>() {
      @Override
      public List<AnomalyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnomalyid = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalyid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAcceleration = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
          final int _cursorIndexOfAccelerationChange = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "o");
          final int _cursorIndexOfSpeedVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "sva");
          final int _cursorIndexOfAccelerationPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "ap");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
          final int _cursorIndexOfDir = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSpeedDeviations = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
          final int _cursorIndexOfHistorySpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_his");
          final int _cursorIndexOfFutureSpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_fut");
          // An empty table or a token with no rows posts an empty list.
          final List<AnomalyEntity> _result = new ArrayList<AnomalyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnomalyEntity _item;
            _item = new AnomalyEntity();
            _item.setAnomalyid(_cursor.getInt(_cursorIndexOfAnomalyid));
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
            _item.setA(_cursor.getDouble(_cursorIndexOfAcceleration));
            _item.setAc(_cursor.getDouble(_cursorIndexOfAccelerationChange));
            _item.setS(_cursor.getDouble(_cursorIndexOfSpeed));
            _item.setO(_cursor.getDouble(_cursorIndexOfOffset));
            _item.setSva(_cursor.getDouble(_cursorIndexOfSpeedVariance));
            _item.setAp(_cursor.getDouble(_cursorIndexOfAccelerationPeak));
            _item.setT(_cursor.getLong(_cursorIndexOfTimestamp));
            _item.setDir(_cursor.getString(_cursorIndexOfDir));
            _item.setVehicle(_cursor.getString(_cursorIndexOfVehicle));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setToken(_cursor.getString(_cursorIndexOfToken));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSpeedDeviations);
            _item.setSd(Converters.toAverageDetailsList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHistorySpeeds);
            _item.setS_his(Converters.toAverageDetailsList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfFutureSpeeds);
            _item.setS_fut(Converters.toAverageDetailsList(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FixAnomalyEntity>> observeFixAnomalies(String type) {
    final String _sql = "SELECT * FROM FixAnomaly WHERE token = ? ORDER BY id ASC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"FixAnomaly"}, false, new Callable<List<FixAnomalyEntity>>() {
      @Override
      public List<FixAnomalyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnomalyid = CursorUtil.getColumnIndexOrThrow(_cursor, "anomalyid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is empty when no row matches, so observers test its size rather than null.
          final List<FixAnomalyEntity> _result = new ArrayList<FixAnomalyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FixAnomalyEntity _item;
            _item = new FixAnomalyEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAnomalyid(_cursor.getString(_cursorIndexOfAnomalyid));
            _item.setToken(_cursor.getString(_cursorIndexOfToken));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<IntentLocationEntity> observeLatestLocation() {
    final String _sql = "SELECT * FROM IntentsLocation GROUP BY token order by locationid asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"IntentsLocation"}, false, new Callable<IntentLocationEntity>() {
      @Override
      public IntentLocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocationid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAcceleration = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
          final int _cursorIndexOfAccelerationChange = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "o");
          final int _cursorIndexOfSpeedVariance = CursorUtil.getColumnIndexOrThrow(_cursor, "sva");
          final int _cursorIndexOfAccelerationPeak = CursorUtil.getColumnIndexOrThrow(_cursor, "ap");
          final int _cursorIndexOfPitch = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
          final int _cursorIndexOfLastSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "ls");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
          final int _cursorIndexOfDir = CursorUtil.getColumnIndexOrThrow(_cursor, "dir");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "accel");
          final int _cursorIndexOfOrientations = CursorUtil.getColumnIndexOrThrow(_cursor, "or");
          final int _cursorIndexOfSpeedDeviations = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
          final int _cursorIndexOfHistorySpeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "s_his");
          final IntentLocationEntity _result;
          // Reading reverses what the IntentsLocation adapter writes, field by field.
          if(_cursor.moveToFirst()) {
            _result = new IntentLocationEntity();
            _result.setLocationid(_cursor.getInt(_cursorIndexOfLocationid));
            _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
            _result.setA(_cursor.getDouble(_cursorIndexOfAcceleration));
            _result.setAc(_cursor.getDouble(_cursorIndexOfAccelerationChange));
            _result.setS(_cursor.getDouble(_cursorIndexOfSpeed));
            _result.setO(_cursor.getDouble(_cursorIndexOfOffset));
            _result.setSva(_cursor.getDouble(_cursorIndexOfSpeedVariance));
            _result.setAp(_cursor.getDouble(_cursorIndexOfAccelerationPeak));
            _result.setP(_cursor.getDouble(_cursorIndexOfPitch));
            _result.setLs(_cursor.getDouble(_cursorIndexOfLastSpeed));
            _result.setB(_cursor.getDouble(_cursorIndexOfBearing));
            _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
            _result.setT(_cursor.getLong(_cursorIndexOfTimestamp));
            _result.setDir(_cursor.getString(_cursorIndexOfDir));
            _result.setV(_cursor.getString(_cursorIndexOfVehicle));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAccel);
            _result.setAccel(Converters.toDoubleList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrientations);
            _result.setOr(Converters.toDoubleList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSpeedDeviations);
            _result.setSd(Converters.toAverageDetailsList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfHistorySpeeds);
            _result.setS_his(Converters.toAverageDetailsList(_tmp_3));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other fixed-SQL observers: the pooled query is released on
      // finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AnomalyAndPoiEntity>> observeFilteredAnomaliesWithPoi(
      SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"AnomalyAndPoi"}, false, new Callable<List<AnomalyAndPoiEntity>>() {
      @Override
      public List<AnomalyAndPoiEntity> call() throws Exception {
        // The caller's query runs unchanged on each refresh, including whatever arguments it
        // already holds.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<AnomalyAndPoiEntity> _result = new ArrayList<AnomalyAndPoiEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnomalyAndPoiEntity _item;
            // Rows are mapped by anomalyAndPoiFromCursor, which looks columns up by name and
            // tolerates missing ones. The query may therefore select a subset of columns.
            _item = anomalyAndPoiFromCursor(AnomalyDaoImpl.this, _cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<AnomalyAndPoiEntity>> observeAnomaliesWithPoi(
      SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"AnomalyAndPoi"}, false, new Callable<List<AnomalyAndPoiEntity>>() {
      @Override
      public List<AnomalyAndPoiEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<AnomalyAndPoiEntity> _result = new ArrayList<AnomalyAndPoiEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnomalyAndPoiEntity _item;
            // Uses the same row mapper as the filtered variant, so both observers fill missing
            // columns with the same defaults.
            _item = anomalyAndPoiFromCursor(AnomalyDaoImpl.this, _cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<UserAlertEntity> getUserAlerts(String id) {
    final String _sql = "SELECT * from UserAlertEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check comes after binding but before the query, so a misuse throws before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "alertCount");
      final List<UserAlertEntity> _result = new ArrayList<UserAlertEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAlertEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        Date _tmpUpdatedDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdatedDate);
        // A null date column gives a null Date. Text the formatter cannot parse prints the stack
        // trace and also gives null, so one bad row does not fail the whole read.
        if (_tmp != null) {
          try {
            _tmpUpdatedDate = DateUtils.dateFormat.parse(_tmp);
          } catch (ParseException e) {
            e.printStackTrace();
            _tmpUpdatedDate = null;
          }
        } else {
          _tmpUpdatedDate = null;
        }
        final int _tmpAlertCount;
        _tmpAlertCount = _cursor.getInt(_cursorIndexOfAlertCount);
        // The entity is built through its constructor in id, date, count order, not through
        // setters as the other entities are.
        _item = new UserAlertEntity(_tmpId,_tmpUpdatedDate,_tmpAlertCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right away, unlike in the LiveData methods, because nothing
      // keeps it for a later run.
      _statement.release();
    }
  }

  @Override
  public LiveData<POIEntity> observeLatestPoi() {
    final String _sql = "SELECT * FROM POI ORDER BY id ASC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"POI"}, false, new Callable<POIEntity>() {
      @Override
      public POIEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleID = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleID");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
          final int _cursorIndexOfWifiList = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiList");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final POIEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new POIEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setVehicleID(_cursor.getString(_cursorIndexOfVehicleID));
            _result.setPoiId(_cursor.getString(_cursorIndexOfPoiId));
            _result.setWifiList(_cursor.getString(_cursorIndexOfWifiList));
            _result.setKey(_cursor.getString(_cursorIndexOfKey));
            _result.setValue(_cursor.getString(_cursorIndexOfValue));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // StringListType supplies the reflected Type that Gson uses to build the images value
            // from the stored JSON. A NULL column gives null text, for which Gson returns null,
            // leaving images null.
            final Type _type = new StringListType().getType();
            _result.setImages(new Gson().fromJson(_tmp, _type));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeAnomalyCount() {
    final String _sql = "SELECT COUNT(*) FROM POI";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"POI"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-null row, so an empty table emits 0 and
          // neither null branch is taken for this query.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the only column the COUNT query returns.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other observers, the pooled query lives until the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
