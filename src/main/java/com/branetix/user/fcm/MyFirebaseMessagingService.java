/*
 * Handles incoming push messages and push-token refreshes. onCreate builds the ApiRepository and
 * PreferenceStore that both callbacks share, and the service lifecycle runs it before either
 * callback. onMessageReceived copies the data payload into a Bundle and posts it as a notification
 * that opens DashboardActivity. It skips one fixed welcome title and body pair. onNewToken saves
 * the new token and subscribes to the "all" topic. When a user token is already stored, it also
 * uploads the push token together with a device id from getUniqueId.
 */
package com.branetix.user.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.arch.ApiRepository;
import app.arch.UpdateResponseCallback;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.common.NotificationContext;
import app.common.PreferenceStore;

import java.util.Map;
import java.util.UUID;

/**
 * Receives Firebase messages and token updates.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public AnomalyDao anomalyDao;
    public ApiService apiClient;

    public ApiRepository repository;
    public PreferenceStore preferences;

    @Override
    public void onCreate() {
        // Injection runs before the repository is built, so apiClient and anomalyDao already hold
        // their injected values when they are passed to ApiRepository.
        AndroidInjection.inject(this);
        super.onCreate();
        repository = new ApiRepository(apiClient, anomalyDao);
        preferences = new PreferenceStore(this);
    }

    /**
     * Shows the message data as a notification, except for the welcome message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Every data entry is copied as a string. With an empty payload the Bundle stays empty, so
        // the title falls back to "Scouts" and the body to "". A notification is still posted in
        // that case.
        Bundle bundle = new Bundle();
        if(remoteMessage.getData().size() > 0)
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet())
                bundle.putString(entry.getKey(), entry.getValue());

        String title = bundle.getString("title", "Scouts");
        String messageBody = bundle.getString("message", "");
        // Both strings must match, ignoring case, before the message is dropped. A message with
        // only the welcome title and any other body is still shown.
        boolean isDownloadMessage = title.equalsIgnoreCase("Welcome to Intents") && messageBody.equalsIgnoreCase("Thanks for downloading!");
        if (isDownloadMessage)
            return;

        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with the same intent each time means every notification shares one
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri default_sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationContext notificationContext = new NotificationContext(this);
            Notification.Builder builder = notificationContext.createBuilder(title, messageBody, pendingIntent, default_sound);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification id 0 is used on both branches, so each new message replaces the
            // previous notification instead of adding another.
            notificationManager.notify(0, builder.build());
        } else {
            // The channel id is null because this branch runs only below Android O, where
            // notification channels do not exist.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setAutoCancel(true);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setSound(default_sound);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(0, notificationBuilder.build());

        }
    }

    /**
     * Stores the new FCM token, registers for the "all" topic and, when a user token is stored,
     * sends the FCM token to the server.
     */
    @Override
    public void onNewToken(String s) {
        // The upload below reads the push token back from preferences under this same key rather
        // than using s directly.
        preferences.putString(getString(R.string.fcm_token), s);
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // registers for the "all" topic
        instance.subscribeToTopic("all");
        // The upload happens only when a user token is stored. Before that, only the local save
        // and the topic subscription take place.
        if (!TextUtils.isEmpty(preferences.getString(getString(R.string.token)))) {
            String deviceId = getUniqueId();
            String fcmToken = preferences.getString(getString(R.string.fcm_token));
            MutableLiveData result = new MutableLiveData<>();
            // The request runs on the io scheduler and its outcome is delivered on the main thread
            // to UpdateResponseCallback. A fresh result LiveData is created for each call.
            repository.apiService.updatePushToken(deviceId, fcmToken, "driver").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateResponseCallback(repository, result));

        }
    }

    /**
     * Returns one stable device id kept in the private "Kompete" preferences, which are separate
     * from PreferenceStore. The first call chooses ANDROID_ID, or a random UUID when that is empty
     * or the lookup throws. Later calls return the stored value without querying Settings.
     */
    private String getUniqueId(){
        String device_id = "";
        SharedPreferences sharedPreferences = this.getSharedPreferences("Kompete", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(sharedPreferences.getString(getString(R.string.device_id), ""))) {
            try {
                {
                    String android_id = Settings.Secure.getString(this.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(android_id))
                        device_id = UUID.randomUUID().toString();
                    else
                        device_id = android_id;
                }
            } catch (Exception e) {
                // Any failure while reading ANDROID_ID falls back to a random UUID. Because that
                // value is stored below, the id stays the same on later calls.
                device_id = UUID.randomUUID().toString();
            }
            // commit() writes synchronously, so the stored id is on disk before the method
            // returns.
            sharedPreferences.edit().putString(getString(R.string.device_id), device_id).commit();
        } else {
            device_id = sharedPreferences.getString(getString(R.string.device_id), "");
        }
        return device_id;
    }
}
