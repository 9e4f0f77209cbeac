/*
 * Wraps a Context so POI notifications get a channel of their own: constructing it registers that
 * channel, and createBuilder then builds notifications on it. The channel id string appears in
 * both places and must stay identical in each. PoiNotificationReceiver creates one only on API 26
 * and up, where NotificationChannel exists.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;

import com.branetix.user.R;

public class NotificationContext extends ContextWrapper {

    public NotificationManager notificationManager;

    public NotificationContext(Context context) {
        super(context);
        String NOTIFICATION_CHANNEL_ID = "com.branetix.user";
        // Default importance with white lights; registering a channel whose id already exists does
        // not add a second one, so building this class on each broadcast is allowed.
        @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                "DRIVER APP CHANNEL",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.WHITE);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Auto-cancel dismisses the notification when tapped while firing pendingIntent, and the
     * message is shown both as the collapsed text and as expandable big text.
     */
    public Notification.Builder createBuilder(String title,
                                              String message,
                                              PendingIntent pendingIntent,
                                              Uri soundUri) {
        return new Notification.Builder(getApplicationContext(), "com.branetix.user")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSound(soundUri)
                .setContentIntent(pendingIntent);
    }

}
