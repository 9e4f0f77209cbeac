package com.branetix.user.repository.local;

import app.anomaly.dao.AnomalyDao;
import h.w.g_2;

/**
 * AppDatabase_Impl supplies the single AnomalyDao instance behind this accessor.
 */
public abstract class AppDatabase extends g_2 {
    public abstract AnomalyDao anomalyDao();
}
