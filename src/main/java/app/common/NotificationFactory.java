/*
 * Builds an ongoing notification that opens DashboardActivity when tapped, with an optional
 * indeterminate progress bar. The constructor looks up the NotificationManager once; each
 * buildNotification call registers a low-importance channel on API 26 and up before building. The
 * notification is only returned, and posting it is left to the caller.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

public class NotificationFactory {

    public Context context;
    public NotificationManager notificationManager;

    public NotificationFactory(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification buildNotification(String message, boolean showProgressBar) {
        NotificationCompat.Builder builder;
        // Before API 26 channels do not exist, so the builder gets a null channel id instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Intents_Notification_Channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Intents_Service",
                    NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(context, (String) null);
        }

        Intent notificationIntent = new Intent(context, DashboardActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras rather than creating another.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentText(message);
        builder.setContentTitle("Scouts");
        // Ongoing means the user cannot swipe it away; high priority matters only before API 26,
        // since from 26 the channel's low importance governs.
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        builder.setContentIntent(intent);
        builder.setSmallIcon(R.drawable.ic_notification);

        if (showProgressBar) {
            // A max and progress of zero with indeterminate set show a moving bar with no value.
            builder.setProgress(0, 0, true);
        }
        return builder.build();
    }
}
