package app.location.permission;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.branetix.user.R;
import com.branetix.user.service.FileUploadService;

import javax.inject.Inject;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.android.AndroidInjection;
import dagger.android.support.DaggerAppCompatActivity;

import app.common.AppHelper;
import app.common.ConnectivityLiveData;
import app.common.NetworkChecker;
import app.common.PreferenceStore;
import app.common.ViewModelFactory;

/**
 * Base activity that binds the layout, obtains the view model, watches connectivity and runs the
 * location and activity recognition permission flows. Subclasses react by overriding the empty
 * on... hooks.
 */
public abstract class BaseLocationActivity<VM extends ViewModel, B extends ViewDataBinding>
        extends DaggerAppCompatActivity {

    /**
     * view model
     */
    public VM viewModel;

    /**
     * binding
     */
    public B binding;

    /**
     * view model factory
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * progress dialog
     */
    public ProgressDialog progressDialog;

    /**
     * app helper
     */
    public AppHelper permissionHelper;

    /**
     * preference store
     */
    public PreferenceStore preferences;

    /**
     * network checker
     */
    public NetworkChecker networkChecker;

    /**
     * Alert dialog
     */
    public AlertDialog dialog;

    /**
     * Connectivity LiveData listener
     */
    public ConnectivityLiveData connectionLiveData;

    /**
     * called when connectivity is obtained.
     */
    public void onConnected() {

    }

    /**
     * called when foreground location permission is granted.
     */
    public void onForegroundLocationGranted() {

    }

    /**
     * called when foreground location permission is denied.
     */
    public void onForegroundLocationDenied() {

    }

    /**
     * called when background location permission is granted.
     */
    public void onBackgroundLocationGranted() {

    }

    /**
     * called when background location permission is denied.
     */
    public void onBackgroundLocationDenied() {

    }

    /**
     * called when activity recognition permission is granted.
     */
    public void onActivityRecognitionGranted() {

    }

    /**
     * called when activity recognition permission is denied.
     */
    public void onActivityRecognitionDenied() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        // obtain the view model from the store, creating it with the factory if missing
        // (before the layout: its pages take this model from the store and would make a bare one)
        ViewModel model = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());

        // getLayoutId is read once, and the same id serves both the content view and the binding.
        int layoutId = getLayoutId();
        binding = DataBindingUtil.setContentView(this, layoutId);

        // getCanonicalName is null for local and anonymous classes, which gives no stable store
        // key, so such classes are rejected.
        // The key is the prefix plus the canonical name. For example, app.MapViewModel gives
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.MapViewModel", so the store holds
        // one instance per class.
        // An existing model of the right class is reused rather than recreated.
            // Otherwise a new model is made by the factory and stored under the key, replacing any
            // object already held there.
        // This unchecked cast relies on getViewModelClass returning the class for VM.
        viewModel = (VM) model;

        // preference store
        preferences = new PreferenceStore(this);
        // network checker
        networkChecker = new NetworkChecker();
        // permission helper
        permissionHelper = new AppHelper(this);

        // set progress dialog
        progressDialog = new ProgressDialog(this);
        // The progress dialog cannot be closed with back or an outside tap. Whatever shows it must
        // also dismiss it.
        progressDialog.setCancelable(false);

        // Listening for connectivity event
        connectionLiveData = new ConnectivityLiveData(getApplicationContext());
        // ConnectionObserver calls onConnected on every update that reports a connection, so
        // onConnected may run more than once.
        connectionLiveData.observe(this, new ConnectionObserver(this));
    }

    /**
     * to be implemented by sub classes.
     *
     * @return layout file id
     */
    public abstract int getLayoutId();

    /**
     * getter method for view model class
     *
     * @return the view model class
     */
    public abstract Class<VM> getViewModelClass();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves like back, including the slide-out transition.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Listening for connectivity event
        connectionLiveData.removeObservers(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This must follow super.onBackPressed so the transition applies to the activity that is
        // finishing.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Constant for location permission request
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Constant for background location permission request
     */
    public static final int BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 2;

    /**
     * Constant for location settings request
     */
    public static final int LOCATION_SETTINGS_REQUEST_CODE = 4;

    /**
     * Constant for activity recognition permission request
     */
    public static final int ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE = 3;

    /**
     * Check if the app is granted fine location permission
     *
     * @return true if permission granted. else otherwise
     */
    public boolean hasForegroundLocationPermission() {
        // Both fine and coarse location must be granted. Coarse location alone counts as not
        // granted.
        return ContextCompat
                .checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat
                        .checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if the app is granted background location permission
     *
     * @return true if permission granted. else otherwise
     */
    public boolean hasBackgroundLocationPermission() {
        // Background location is a separate permission only from API 29. Before that, the
        // foreground grant covers it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return ContextCompat
                    .checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED;

        } else {
            return hasForegroundLocationPermission();
        }
    }

    /**
     * Check and request location permissions
     */
    public void checkForegroundLocationPermission() {
        // check if location permission granted
        if (!hasForegroundLocationPermission()) {
            // show permission rationale
            showForegroundRationale();
        } else {
            // already granted
            onForegroundLocationGranted();
        }
    }

    /**
     * Check and request activity recognition permissions
     */
    public void checkActivityRecognitionPermission() {
        // This starts as true so that below API 29, where the permission does not exist, the flow
        // goes straight to onActivityRecognitionGranted.
        boolean permissionGranted = true;
        // check activity recognition permission
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            permissionGranted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION)
                            == PackageManager.PERMISSION_GRANTED;
        }
        // shouldShowRequestPermissionRationale is true after an earlier refusal. When it is false,
        // the system prompt is shown directly with no explanation dialog.
        if (!permissionGranted) {
            // permission not granted.
            boolean showRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION);
            if (showRationale) {
                // show permission rationale
                // show dialog
                try {
                    // All three permission dialogs share the one dialog field. If any of them is
                    // already showing, this call shows nothing and calls no hook.
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new MaterialAlertDialogBuilder(this).create();
                        dialog.setTitle(R.string.request_activity_permission_title);
                        // The dialog can be cancelled with back or an outside tap. Cancelling
                        // calls neither button listener, so no granted or denied hook runs.
                        dialog.setCancelable(true);
                        dialog.setMessage(getString(R.string.request_activity_permission_message));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission), new ActivityRecognitionRequestListener(this));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.not_now), new ActivityRecognitionDenyListener(this));
                        dialog.show();
                    }
                } catch (final Exception e) {
                    // If building or showing the dialog fails, the error is only printed and no
                    // hook is called.
                    e.printStackTrace();
                }
            } else {
                // request permission
                requestActivityRecognitionPermission();
            }
        } else {
            // already granted
            onActivityRecognitionGranted();
        }
    }

    /**
     * Request activity recognition permission
     */
    public void requestActivityRecognitionPermission() {
        // Below API 29 nothing is requested, so onRequestPermissionsResult is never called for
        // code 3.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(BaseLocationActivity.this,
                    new String[]{
                            Manifest.permission.ACTIVITY_RECOGNITION
                    },
                    ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Check and request background location permissions
     */
    public void checkBackgroundLocationPermission() {
        // check if location permission granted
        if (!hasBackgroundLocationPermission()) {
            // show dialog
            try {
                // This shares the single dialog field with the other prompts. An open dialog of
                // any kind suppresses this one.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new MaterialAlertDialogBuilder(this).create();
                    dialog.setTitle(R.string.request_background_location_permission_title);
                    // Cancelling with back or an outside tap closes the dialog without calling
                    // onBackgroundLocationDenied.
                    dialog.setCancelable(true);
                    dialog.setMessage(getString(R.string.request_background_location_permission_message));
                    // The positive button opens settings from API 30 and requests the permission
                    // directly up to API 29.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission), new BackgroundLocationSettingsListener(this));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.not_now), new ActivityCancelClickListener(this));
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            onBackgroundLocationGranted();
        }
    }

    /**
     * Request location permissions, including background location on API 29
     */
    public void requestLocationPermissions() {
        // Only on API 29 is background location asked in the same prompt. The result still arrives
        // under code 1, where only the fine location entry is read.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
            requestPermissions(new String[] {
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            requestPermissions(new String[] {
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            }, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Show alert dialog, explaining permission purposes
     */
    public void showForegroundRationale() {
        // show dialog
        try {
            // Nothing new is shown while any dialog held in the shared field is still showing.
            if (dialog == null || !dialog.isShowing()) {
                dialog = new MaterialAlertDialogBuilder(this).create();
                dialog.setTitle(R.string.request_foreground_location_permission_title);
                // Cancelling with back or an outside tap calls neither requestLocationPermissions
                // nor onForegroundLocationDenied.
                dialog.setCancelable(true);
                dialog.setMessage(getString(R.string.request_foreground_location_permission_message));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestLocationPermissions();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.not_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onForegroundLocationDenied();
                    }
                });
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch reads only grantResults[0]. For code 1 that is fine location, so coarse and
     * background results are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // check if FINE location request
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // non empty
                if (grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    onForegroundLocationGranted();
                } else {
                    onForegroundLocationDenied();
                }
            } else {
                // An empty result array, as returned when the request is interrupted, is treated
                // as a denial.
                onForegroundLocationDenied();
            }
        } else if (requestCode == BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // non empty
                if (grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    onBackgroundLocationGranted();
                } else {
                    onBackgroundLocationDenied();
                }
            } else {
                // As with foreground location, an empty result counts as a background denial.
                onBackgroundLocationDenied();
            }
        } else if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            // Code 4 is recognised but calls no hook whatever the result.
            if (grantResults.length > 0) {
                // non empty
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // user granted
                } else {
                    // user denied
                }
            }
        } else if (requestCode == ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // non empty
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    onActivityRecognitionGranted();
                } else {
                    onActivityRecognitionDenied();
                }
            } else {
                // An empty result is reported as a denial, just like an explicit refusal.
                onActivityRecognitionDenied();
            }
        }
    }

    /**
     * Starting the upload service
     */
    public void startUploadServiceIfConnected() {
        // This starts as true, so if the connectivity check throws, the upload service is still
        // started.
        boolean isConnected = true;
        try {
            // check if has network connection
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network must exist, be available and be connected or connecting. A
            // network that is only connecting clears isConnected below.
            if (cm != null && cm.getActiveNetworkInfo() != null
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                // connected
                if (!cm.getActiveNetworkInfo().isConnected()) {
                    cm.getActiveNetworkInfo().isFailover();
                    // not connected to internet
                    isConnected = false;
                }
            } else {
                // not connected
                isConnected = false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (isConnected) {
            Intent service = new Intent(this, FileUploadService.class);
            // uploading now
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the service must be started as a foreground service. The platform
                // then expects FileUploadService to call startForeground soon after starting.
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
    }
}
