/*
 * Runs a foreground upload pass for locally stored points of interest. It reports the outcome as a
 * broadcast on the "Intents" action, which its own registered receiver also matches.
 * onStartCommand promotes the service to the foreground and checks connectivity. It then either
 * starts an upload or broadcasts a no-network message and stops. startUpload observes the latest
 * stored point through a PoiImageUploadStarter, and onPoiUploaded removes the uploaded row and its
 * image files before observing the count again. The isUploading flag is shared by these methods
 * and keeps a second pass from starting while one is running.
 */
package com.branetix.user.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import com.branetix.user.R;
import com.branetix.user.repository.local.entity.POIEntity;

import app.alerts.PoiCountObserver;
import app.alerts.PoiImageUploadStarter;
import app.common.NotificationFactory;
import app.common.PoiNotificationReceiver;
import app.location.permission.BaseApplication;

import java.io.File;

public class FileUploadService extends BaseApplication {
    public IntentFilter intentFilter = new IntentFilter("Intents");
    public PoiNotificationReceiver poiReceiver = new PoiNotificationReceiver();
    public NotificationFactory notificationFactory;
    public int earnInfo;
    public boolean isUploading;

    @Override
    public void onCreate() {
        // BaseApplication.onCreate injects the service.
        super.onCreate();
        notificationFactory = new NotificationFactory(this);
        earnInfo = 0;
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the service; notifyUploadResult sends on the same "Intents" action this filter
        // matches.
        registerReceiver(poiReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(poiReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Promotion comes before the connectivity check, so the notification is posted on every
        // start, including one that stops at once for lack of network.
        startForeground(1000, notificationFactory.buildNotification(getString(R.string.foreground_service_uploading_poi), true));
        // Starts true, so an exception while querying connectivity leaves the service treating the
        // network as available and going on to upload.
        boolean network = true;
        ConnectivityManager cm;

        try {
            cm = (ConnectivityManager) getSystemService
                    (Context.CONNECTIVITY_SERVICE);

            network = null != cm && null != cm.getActiveNetworkInfo() &&
                    cm.getActiveNetworkInfo().isAvailable() &&
                    cm.getActiveNetworkInfo().isConnectedOrConnecting();
            // A network that is only connecting, not yet connected, counts as no network; the
            // isFailover result is discarded.
            if (network && !cm.getActiveNetworkInfo().isConnected()) {
                cm.getActiveNetworkInfo().isFailover();
                network = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (network) {
            // A repeated start command while a pass is running only re-posts the foreground
            // notification and starts nothing new.
            if (!isUploading)
                startUpload();
        } else {
            notifyUploadResult(getString(R.string.no_network_connection));
            stopSelf();
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so an
        // interrupted pass waits for the next explicit start.
        return START_NOT_STICKY;
    }

    public final void startUpload() {
        isUploading = true;
        LiveData result = dependencies.repository.dao.observeLatestPoi();
        result.observe(FileUploadService.this, new PoiImageUploadStarter(FileUploadService.this, result));
    }

    public final void notifyUploadResult(String errorMessage) {
        Intent broadcastIntent = new Intent("Intents");
        // earnInfo goes with every broadcast; it is reset to 0 in onCreate.
        broadcastIntent.putExtra(getString(R.string.poi_earn_info), earnInfo);
        broadcastIntent.putExtra(getString(R.string.error_message), errorMessage);
        sendBroadcast(broadcastIntent);
    }

    public final void onPoiUploaded(int id, POIEntity item) {
        int deletedRows = dependencies.repository.dao.deletePoi(id);

        // A deleted row deletes this item's local image files and continues through the count
        // observer; none ends the run, clears the guard, broadcasts a null error and stops.
        if (deletedRows > 0) {
            for (String filePath : item.getImages()) {
                new File(filePath).delete();
            }

            LiveData result = dependencies.repository.getCount();
            result.observe(this, new PoiCountObserver(this, result));
        } else {
            // Clearing the guard before stopping lets a later start command begin a fresh pass;
            // the null error marks a run that ended without a connectivity failure.
            isUploading = false;
            notifyUploadResult(null);

            stopSelf();
        }
    }
}
