/*
 * A WorkManager worker that, on each run, starts the anomaly service with the compare-and-process
 * extra set to true. On Android O and later it uses a foreground-service start, otherwise a plain
 * start. It reports success as soon as the start request is made, not when the service's work
 * completes.
 */
package com.branetix.user.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.PreferenceStore;

public class PeriodicWorkManager extends Worker {

    public PeriodicWorkManager(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        new PreferenceStore(appContext);
        if (appContext != null) {
            appContext.getSharedPreferences("Kompete", Context.MODE_PRIVATE);
        }
    }

    @Override
    public Result doWork() {
        Intent serviceIntent = new Intent(getApplicationContext(), IntentsAnamolyService.class);
        serviceIntent.putExtra("com.branetix.user.compareandprocess", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplicationContext().startForegroundService(serviceIntent);
        } else {
            getApplicationContext().startService(serviceIntent);
        }

        return Result.success();

    }

}
