/*
 * Abstract Room database exposing a single DAO, AnomalyDao, which AppDatabase_Impl implements.
 */
package com.branetix.user.repository.local;

import app.anomaly.dao.AnomalyDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AnomalyDao anomalyDao();
}
