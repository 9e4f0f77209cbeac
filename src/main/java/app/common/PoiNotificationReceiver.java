/*
 * Turns a POI result broadcast into a user notification. The extras carry an error message and an
 * earned amount, both looked up under keys taken from string resources; from these the text is
 * chosen, then posted under a fixed id with the default sound and a tap action that opens
 * DashboardActivity. On API 26 and up NotificationContext supplies the channel and builder, and
 * older versions build the same notification with NotificationCompat.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

public class PoiNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        String message;
        // The error text is used only when it is non-empty and the amount is zero or less; a
        // missing amount reads as 0. Example: error "timeout" with amount 0 shows "timeout", while
        // the same error with amount 5 shows the success text formatted with 5.
        if (!TextUtils.isEmpty(intent.getExtras().getString(context.getString(R.string.error_message))) &&
                intent.getExtras().getInt(context.getString(R.string.poi_earn_info)) <= 0) {
            message = intent.getExtras().getString(context.getString(R.string.error_message));
        } else {
            message = String.format(context.getString(R.string.poi_success_noti_message),
                    intent.getExtras().getInt(context.getString(R.string.poi_earn_info))
            );
        }

        Intent notificationIntent = new Intent(context, DashboardActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The device's default notification sound, set in both branches.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //  checking the Android version for notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationContext notificationContext = new NotificationContext(context);
            Notification.Builder builder = notificationContext.
                    createBuilder("Scouts",
                            message,
                            contentIntent,
                            soundUri);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1001 means each new POI notification replaces the previous one rather
            // than stacking.
            manager.notify(1001, builder.build());
        } else {
            // Without channels the builder gets a null channel id, and sound and auto-cancel are
            // set directly on the notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle("Scouts");
            builder.setContentText(message);
            builder.setAutoCancel(true);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
            builder.setSound(soundUri);
            builder.setContentIntent(contentIntent);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1001, builder.build());
        }
    }
}
