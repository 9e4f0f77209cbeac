/*
 * Turns activity-transition broadcasts into service starts. For each transition event no older
 * than 30 seconds whose activity type is 0, it starts the anomaly service with the event's
 * transition type as an extra. Events that are older or of another type are dropped. A single
 * broadcast holding several matching events starts the service once per event. It uses the static
 * application instance as Context, so IntentsApplication.onCreate must already have run.
 */
package com.branetix.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.branetix.user.service.IntentsAnamolyService;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.List;

public class LocationActivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);

            if (result != null) {
                List<ActivityTransitionEvent> list = result.getTransitionEvents();
                if (list != null) {
                    for (ActivityTransitionEvent activity : list) {
                        long now = SystemClock.elapsedRealtime();
                        // Event age in seconds (event time is in nanoseconds)
                        long diff = (now - (activity.getElapsedRealTimeNanos() / 1000000L)) / 1000L;
                        int type = activity.getActivityType();
                        if (diff <= 30L && type == 0) {
                            int vehicleMovement = activity.getTransitionType();

                            Intent serviceIntent = new Intent(IntentsApplication.instance, IntentsAnamolyService.class);
                            // The transition type is passed unchanged as an int extra; the service
                            // decides what it means.
                            serviceIntent.putExtra("com.branetix.user.vehicle_movement", vehicleMovement);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                IntentsApplication.instance.startForegroundService(serviceIntent);
                            } else {
                                IntentsApplication.instance.startService(serviceIntent);
                            }
                        }
                    }
                }
            }

        }
    }
}
