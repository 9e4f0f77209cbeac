/*
 * Groups context-bound helpers around one PreferenceStore: vehicle activity-transition
 * registration with a periodic location worker as fallback, a persisted device id, settings and
 * error helpers, dialogs, snackbars, animation, and great-circle bearing math with direction
 * windows. The worker methods share the is_worker_thread_started flag: scheduling runs only while
 * it is false and then sets it, and cancelling clears it. The bearing checks all build on
 * computeBearing, whose result normalizeDegrees keeps between 0 and 360.
 */
package app.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.ui.binding.ImageTextBinding;
import app.ui.callback.ClickCallback;
import app.ui.callback.Marker;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.branetix.user.R;
import com.branetix.user.service.IntentsAnamolyService;
import com.branetix.user.service.PeriodicWorkManager;
import com.branetix.user.utils.LocationActivityReceiver;
import com.branetix.user.view.activity.SettingsActivity;
import com.yariksoffice.lingver.Lingver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class AppHelper {
    /**
     * Last dialog built by showConfirmDialog, which its OK handler dismisses.
     */
    public Dialog infoDialog;
    public Context context;
    /**
     * Backing store for the device id and the worker-started flag.
     */
    public PreferenceStore prefs;
    /**
     * Set only by showNoNetworkSnackbar; the other snackbar helpers use locals, so dismissSnackbar
     * cannot hide them.
     */
    public Snackbar snackbar;

    public AppHelper(Context context) {
        this.context = context;
        prefs = new PreferenceStore(context);
    }

    /**
     * Registers for in-vehicle enter and exit activity transitions.
     */
    public void registerActivityTransitions() {
        //Register for motion activity transition
        ArrayList<ActivityTransition> transitions = new ArrayList<ActivityTransition>();
        // Both ENTER and EXIT for IN_VEHICLE are requested, so the PendingIntent target is
        // notified when driving starts and when it stops.
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        PendingIntent pendingIntent;
        // From API 26 the transitions start IntentsAnamolyService as a foreground service with
        // request code 100. On API 31 and above FLAG_MUTABLE is added, because Android then
        // requires an explicit mutability flag and the system writes transition results into the
        // intent. Older versions broadcast to LocationActivityReceiver instead.
        // FLAG_UPDATE_CURRENT makes repeated calls update the one matching PendingIntent rather
        // than create another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntent = PendingIntent.getForegroundService(context, 100, new Intent(context, IntentsAnamolyService.class),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationActivityReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Task<Void> task = new ActivityRecognitionClient(context).requestActivityTransitionUpdates(request, pendingIntent);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                //On success of registering motion transitions the periodic fallback worker is cancelled
                startLocationWorker(context);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                //Even if motion detection fails we will schedule a periodic work manager
                schedulePeriodicLocationWork(context);
            }
        });
    }

    /**
     * Cancels the unique work under the same name that schedulePeriodicLocationWork enqueues, and
     * clears the started flag so that a later schedule call is not skipped.
     */
    public void startLocationWorker(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork("periodicLocationCheckWorker");
        prefs.putBoolean2(context.getString(R.string.is_worker_thread_started), false);
    }

    public void schedulePeriodicLocationWork(Context context) {
        final String WORK_TAG = "periodicLocationCheckWorker";
        // The flag guards against re-enqueueing: with REPLACE, each enqueue would cancel the
        // running schedule and restart its 15-minute initial delay.
        if (!prefs.getBoolean(context.getString(R.string.is_worker_thread_started))) {
            // No constraints are set, so the work does not wait for network, charging or idle.
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            Constraints constraints = constraintsBuilder.build();
            // 15 minutes is WorkManager's minimum repeat interval, and the first run is also held
            // back 15 minutes after enqueueing.
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(PeriodicWorkManager.class, 15, TimeUnit.MINUTES)
                    .setInitialDelay(15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            prefs.putBoolean2(context.getString(R.string.is_worker_thread_started), true);
        }
    }

    public String getDeviceId() {
        String deviceId;
        // The id is created once: ANDROID_ID if it is readable and non-empty, otherwise a random
        // UUID, which is also used when the lookup throws. Later calls return the stored value, so
        // the id stays fixed while that preference exists, even when it came from a UUID.
        if (TextUtils.isEmpty(prefs.getString(context.getString(R.string.device_id)))) {
            try {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                }
            } catch (Exception e) {
                deviceId = UUID.randomUUID().toString();
            }
            prefs.saveString(context.getString(R.string.device_id), deviceId);
        } else {
            deviceId = prefs.getString(context.getString(R.string.device_id));
        }
        return deviceId;
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app opens its own details page in system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public <T> T parseErrorBody(Class<? extends T> type, Throwable e) {
        try {
            // Any failure yields null: e not being an HttpException, a missing response or error
            // body, or JSON that Gson cannot map to type. Callers must check the result for null.
            String json = ((HttpException) e).response().errorBody().string();
            return new GsonBuilder().create()
                    .fromJson(json, type);
        } catch (Exception es) {
            es.printStackTrace();
            return null;
        }
    }

    /**
     * A new non-cancelable dialog is built on each call, so only the OK button closes it;
     * clickCallback must be a SettingsActivity, or the OK click throws ClassCastException.
     */
    public void showConfirmDialog(Context context, String message, int switchButton, Marker clickCallback) {
        infoDialog = new Dialog(context, R.style.CustomDialog);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_info, null, false);

        infoDialog.setContentView(dialogBinding.getRoot());
        infoDialog.setCancelable(false);
        Window window = infoDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The window is first set to full width, then narrowed to 80% of the screen width; for
            // example 1080 px gives 864 px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
            infoDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialogBinding.setText(message);
        dialogBinding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.txt_ok_got_it:
                        SettingsActivity activity = (SettingsActivity) clickCallback;
                        // The radio id picks which preference OK turns off. For example,
                        // rbtn_alert_frequency_always clears alert_frequency_intelligent_enabled,
                        // the key NearbyAlertObserver also reads through Helpers.readFlag. Any
                        // other id only closes the dialog.
                        if (switchButton == R.id.rbtn_alert_frequency_always) {
                            activity.preferences.putBoolean2(activity.getString(R.string.alert_frequency_intelligent_enabled), false);
                        } else if (switchButton == R.id.rbtn_alert_range_standard) {
                            activity.preferences.putBoolean2(activity.getString(R.string.alert_range_adaptive_enabled), false);
                        } else if (switchButton == R.id.rbtn_alert_timings_always) {
                            activity.preferences.putBoolean2(activity.getString(R.string.alert_timing_night_only_enabled), false);
                        } else if (switchButton == R.id.rbtn_alert_speeds_always) {
                            activity.preferences.putBoolean2(activity.getString(R.string.alert_speed_adaptive_enabled), false);
                        }
                        infoDialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });

        if (!infoDialog.isShowing()) {
            infoDialog.show();
        }
    }

    public void showSnackbarResource(View anchor, int stringId, int gravity) {
        try {
            Snackbar snackbar = Snackbar.make(anchor, anchor.getResources().getText(stringId), Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(context.getColor(R.color.colorAccent));

            View view = snackbar.getView();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Margin and gravity are set on whichever layout params the snackbar view has:
            // FrameLayout ones, otherwise CoordinatorLayout ones. Any other type makes the cast
            // throw, the catch logs it, and nothing is shown.
            if (layoutParams instanceof FrameLayout.LayoutParams) {

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            } else {

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            }

            snackbar.show();

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showSnackbarResource, except that stringId is the message text itself rather than a
     * resource id.
     */
    public void showSnackbarText(View anchor, String stringId, int gravity) {
        try {
            Snackbar snackbar = Snackbar.make(anchor, stringId, Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(context.getColor(R.color.colorAccent));

            View view = snackbar.getView();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            } else {

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            }

            snackbar.show();

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void showNoNetworkSnackbar(View anchor, int gravity) {

        try {
            // LENGTH_INDEFINITE keeps this snackbar up until its action or dismissSnackbar hides
            // it. Storing it in the field is what lets dismissSnackbar reach it, and a second call
            // overwrites the reference to the first.
            snackbar = Snackbar.make(anchor, anchor.getResources().getText(R.string.no_network_connection), Snackbar.LENGTH_INDEFINITE);
            snackbar.setBackgroundTint(context.getColor(R.color.colorRed));

            View view = snackbar.getView();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            if (layoutParams instanceof FrameLayout.LayoutParams) {

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            } else {

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.snackbar_margin);
                params.gravity = gravity;

                view.setLayoutParams(params);
            }

            // The action dismisses the snackbar first, then opens wireless settings through the
            // helper's stored context.
            snackbar.setAction(R.string.open_settings, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });

            snackbar.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no no-network snackbar has been created, or if it is no longer shown.
     */
    public void dismissSnackbar() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Scale X and Y fall from 5 to 1 while alpha rises from 0 to 1, all over animDuration ms,
     * starting together after startOffset ms, so the view shrinks into place while fading in.
     */
    public void playPulseAnimation(View view, int animDuration, int startOffset) {

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 5f, 1f);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorX.setDuration(animDuration);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 5f, 1f);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.setDuration(animDuration);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(animDuration);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(startOffset);
        set.play(animatorX).with(animatorY).with(alpha);
        set.start();
    }

    /**
     * Returns bearing.
     */
    public String bearingAsString(double lat1, double lon1, double lat2, double lon2) {
        // Formats computeBearing's degrees with String.valueOf, so 90.0 becomes 90.0 as text, with
        // no rounding and no compass letter.
        return String.valueOf(computeBearing(lat1, lon1, lat2, lon2));
    }

    public double roundToTwoDecimals(double d) {
        // new BigDecimal(double) keeps the exact binary value and HALF_UP works on that: 3.14159
        // gives 3.14, but 1.005, held slightly below 1.005, gives 1.0.
        BigDecimal bd = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Returns the compass direction.
     */
    public String getCompassDirection(double degree) {
        // The ranges share their bounds and the first match wins, so 45 and 315 give n, 135 gives
        // e and 225 gives s; 300 gives w. Values below 0, above 360, or NaN return an empty
        // string.
        if ((degree >= 0 && degree <= 45) || (degree >= 315 && degree <= 360)) {
            return "n";
        } else if (degree >= 45 && degree <= 135) {
            return "e";
        } else if (degree >= 135 && degree <= 225) {
            return "s";
        } else if (degree >= 225 && degree <= 315) {
            return "w";
        }

        return "";
    }

    /**
     * Returns the computed bearing.
     */
    public double computeBearing(double lat, double lon, double direction, double orient) {

        double brng = 0.0D;

        double lat1 = toRadians(lat);
        double lon1 = toRadians(lon);

        // The third and fourth arguments are the target's latitude and longitude, in that order.
        double lon2 = toRadians(orient);
        double lat2 = toRadians(direction);

        double l1 = lat1;
        double l2 = lat2;

        double l3 = lon1;
        double l4 = lon2;

        // Initial great-circle bearing from point 1 to point 2. atan2 gives -180 to 180 degrees,
        // which normalizeDegrees shifts into 0 to 360. For example, from (0,0) to (0,1) the result
        // is 90, and to (0,-1) it is -90, which becomes 270.
        brng = (Math.atan2(
                Math.sin(l4 - l3) * Math.cos(l2),
                Math.cos(l1) * Math.sin(l2) - Math.sin(l1) * Math.cos(l2) * Math.cos(l4 - l3)) *
                180 / Math.PI);

        return normalizeDegrees(brng);
    }

    /**
     * Wraps by a single 360 step, which covers inputs from -360 up to but not including 720. For
     * example, -90 becomes 270 and 360 becomes 0, but -400 stays negative at -40.
     */
    public final double normalizeDegrees(double degrees) {
        if (degrees >= 0.0f) {
            if (degrees >= 360.0f) {
                degrees -= 360.0f;
            }
        } else {
            degrees += 360.0f;
        }
        return degrees;
    }

    public final double toRadians(double deg) {
        return deg * Math.PI / 180.0;
    }

    /**
     * True when the bearing from (latTo, lonTo) to (latFrom, lonFrom) lies within 30 degrees
     * either side of azimuthDegree, bounds included.
     */
    public boolean isWithinBearingRange(float azimuthDegree, double latTo, double lonTo, double latFrom, double lonFrom) {
        //Orientation - Observer  - Location Point
        float proximateAngle = 30;
        double startPoint = normalizeDegrees(azimuthDegree - proximateAngle);
        double finalPoint = normalizeDegrees(azimuthDegree + proximateAngle);
        double rawBearing = computeBearing(latTo, lonTo, latFrom, lonFrom);
        // A window that crosses north ends with startPoint above finalPoint and needs the OR test.
        // For example, azimuth 10 gives 340 to 40, so 350 and 20 match and 180 does not.
        if (startPoint < finalPoint) {
            if (rawBearing >= startPoint && rawBearing <= finalPoint) {
                return true;
            } else {
                return false;
            }
        } else {
            if (rawBearing >= startPoint || rawBearing <= finalPoint) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The left window runs from 30 to 5 degrees anticlockwise of the azimuth, so bearings within 5
     * degrees of straight ahead count as neither left nor right.
     */
    public boolean isBearingInLeftRange(float azimuthDegree, double latTo, double lonTo, double latFrom, double lonFrom) {
        //Orientation - Observer  - Location Point
        float proximateAngleLeftFrom = 30;
        float proximateAngleLeftTo = 5;
        double leftAngleFrom = normalizeDegrees(azimuthDegree - proximateAngleLeftFrom);
        double leftAngleTo = normalizeDegrees(azimuthDegree - proximateAngleLeftTo);
        double rawBearing = computeBearing(latTo, lonTo, latFrom, lonFrom);
        // Azimuth 20 gives 350 to 15, which wraps, so 355 and 10 match while 18 does not.
        if (leftAngleFrom < leftAngleTo) {
            if (rawBearing >= leftAngleFrom && rawBearing <= leftAngleTo) {
                return true;
            } else {
                return false;
            }
        } else {
            return rawBearing >= leftAngleFrom || rawBearing <= leftAngleTo;
        }
    }

    public boolean isBearingInRightRange(float azimuthDegree, double latTo, double lonTo, double latFrom, double lonFrom) {
        //Orientation - Observer  - Location Point
        float proximateAngleRightFrom = 5;
        float proximateAngleRightTo = 30;
        double rightAngleFrom = normalizeDegrees(azimuthDegree + proximateAngleRightFrom);
        double rightAngleTo = normalizeDegrees(azimuthDegree + proximateAngleRightTo);
        double rawBearing = computeBearing(latTo, lonTo, latFrom, lonFrom);
        // Mirror of the left window, 5 to 30 degrees clockwise. For example, azimuth 340 gives 345
        // to 10, which wraps, so 350 and 5 match while 15 does not.
        if (rightAngleFrom < rightAngleTo) {
            if (rawBearing >= rightAngleFrom && rawBearing <= rightAngleTo) {
                return true;
            } else {
                return false;
            }
        } else {
            return rawBearing >= rightAngleFrom || rawBearing <= rightAngleTo;
        }
    }

    public void setLanguage(Context context, String languageCode) {
        // Throws IllegalStateException when Lingver has not been initialized
        Lingver lingver = Lingver.getInstance();
        // The locale carries only the language code, with empty country and variant, for example
        // fr.
        lingver.setLocale(context, new Locale(languageCode, "", ""));
    }

    /**
     * eventCode becomes the Firebase event name, and eventDesc travels as its ITEM_NAME parameter.
     */
    public void logAnalyticsEvent(String eventCode, String eventDesc) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, eventDesc);
        FirebaseAnalytics.getInstance(context).logEvent(eventCode, params);
    }

    public void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Without the activity recognition grant no vehicle transitions arrive, so the periodic
     * location work takes their place, as BootCompletedReceiver does.
     */
    public void handleActivityRecognitionDenied(Context context) {
        // Because of the started flag, this enqueues nothing if the periodic work was already
        // scheduled and has not since been cancelled by startLocationWorker.
        schedulePeriodicLocationWork(context);
    }
}
