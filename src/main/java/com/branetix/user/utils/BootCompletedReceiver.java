/*
 * On each broadcast it receives, this re-establishes activity tracking. On Android 10 (Q) and
 * later, it registers activity transitions if the activity-recognition permission is granted, and
 * otherwise it schedules periodic location work. Below Q it skips the permission check and always
 * registers transitions.
 */
package com.branetix.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.common.AppHelper;


public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppHelper appHelper = new AppHelper(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") ==
                    PackageManager.PERMISSION_GRANTED) {
                appHelper.registerActivityTransitions();
            } else {
                appHelper.schedulePeriodicLocationWork(context);
            }
        } else {
            appHelper.registerActivityTransitions();
        }
    }
}
