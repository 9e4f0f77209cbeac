/*
 * Coordinates a map dashboard across the activity lifecycle. onCreate wires the map, the location
 * request, the bottom sheet and the listeners, and starts the first news and vehicle loads.
 * onResume either sends the user to setup when no token is stored or starts location work and
 * registers the local broadcast receiver, and onPause undoes that registration and the service
 * binding. Search and anomaly results arrive as JSON in local broadcasts, are mapped to marker
 * options off the main thread, and are drawn back on it, replacing the previous markers of the
 * same kind. Most network calls test connectivity first and then hand a repository LiveData to an
 * observer object that receives this activity.
 */
package com.branetix.user.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Animatable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.branetix.user.R;
import com.branetix.user.repository.model.AnomalyDetail;
import com.branetix.user.repository.model.POISearch;
import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.service.IntentsAnamolyService;
import com.branetix.user.utils.IntentsApplication;

import app.ui.binding.RedeemBaseBinding;
import app.arch.ApiRepository;
import app.common.MapsContext;
import app.ui.list.MonthlyEarningsAdapter;
import app.ui.list.TransportNewsAdapter;
import app.location.permission.ActivityRecognitionRetryListener;
import app.location.permission.BaseLocationActivity;
import app.location.permission.LocationPermissionRequestListener;
import app.location.permission.LocationRationaleDismissListener;
import app.location.permission.LocationSettingsDismissListener;
import app.ui.callback.BundleCallback;
import app.dashboard.listeners.AnomalyLocationMapper;
import app.dashboard.listeners.DashboardConnectionListener;
import app.dashboard.listeners.DashboardFailureListener;
import app.dashboard.listeners.DashboardClickListener;
import app.dashboard.listeners.DashboardCountObserver;
import app.dashboard.listeners.DashboardInsetsListener;
import app.dashboard.listeners.DashboardLocationCallback;
import app.dashboard.listeners.DashboardLocationFailureListener;
import app.dashboard.listeners.DialogDismissClickListener;
import app.dashboard.listeners.EarningsDashboardObserver;
import app.dashboard.listeners.GenericResponseObserver;
import app.dashboard.listeners.LocationUpdateListener;
import app.dashboard.listeners.NewsListObserver;
import app.dashboard.listeners.PoiSearchLocationMapper;
import app.dashboard.listeners.DialogDismissRefreshListener;
import app.dashboard.listeners.RateUsDismissListener;
import app.dashboard.listeners.RedeemDetailsObserver;
import app.dashboard.listeners.TransportNewsObserver;
import app.dashboard.listeners.VehicleListObserver;
import app.dashboard.listeners.VehicleTypeStoreObserver;
import app.dashboard.listeners.VerifyPhoneClickListener;
import app.vehicle.viewmodel.RepositoryViewModel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Main map screen. It shows POI and anomaly markers, a bottom sheet with dashboard data and news,
 * and it drives vehicle setup and the location and activity-recognition permission flow. It also
 * receives the map itself through onMapReady and the vehicle choice through onResult.
 */
public class DashboardActivity extends BaseLocationActivity<RepositoryViewModel, RedeemBaseBinding>
        implements Animation.AnimationListener, BundleCallback, OnMapReadyCallback
{
    /**
     * First news page offset. loadTransportNews compares newsPageOffset with it to decide whether
     * to show the full loader.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    public Dialog infoDialog;

    public boolean isLastNewsPage;

    /**
     * Both clients are created once in onCreate. requestLocationUpdates uses settingsClient to
     * check settingsRequest before any updates start.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;

    /**
     * Built in onCreate with a 1000 ms interval, a 500 ms fastest interval and high-accuracy
     * priority. settingsRequest wraps this same request, so the settings check tests exactly what
     * updates ask for.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public LocationCallback locationCallback;

    /**
     * Set true by moveCameraToPoint before it animates. While it stays true, further calls to
     * moveCameraToPoint do nothing.
     */
    public boolean isCameraMoved;
    /** Top system-window inset, written by DashboardInsetsListener. */
    public int statusBarHeight;
    public boolean isLoadingMore;

    public LinearLayoutManager linearLayoutManager;
    public Location lastLocation;

    /**
     * Offset that buildNewsUrl appends to the paged news query. At DEFAULT_PAGE_INDEX the
     * first-page loader is shown.
     */
    public int newsPageOffset;
    public int bottomSheetPeekHeight;
    public TransportNewsAdapter newsAdapter;

    public String poiType;
    public GoogleMap googleMap;
    /**
     * Markers now on the map for search results and for anomalies. Before a new non-empty batch is
     * drawn, each list's markers are removed from the map and the list is emptied, so batches
     * replace each other rather than stack.
     */
    public ArrayList<Marker> poiMarkers = new ArrayList<>();
    public ArrayList<Marker> anomalyMarkers = new ArrayList<>();

    /**
     * Both flags suppress loadNearbyAnomalies in onResume. onActivityResult sets
     * resumedFromActivity, which onResume clears after one use, and any result for request 236
     * clears isRegistrationPending.
     */
    public boolean isRegistrationPending;
    public boolean resumedFromActivity;

    /**
     * scratchCardType chooses what follows a successful request 236. Value 1 shows the success
     * dialog; any other value may lead to the rating prompt.
     */
    public String scratchCardId;
    public int scratchCardType;
    public int scratchCardAmount;
    public int visibleNewsCount;

    public int   poiRadius = 500;
    public int   anomalyRadius         = 5000;
    public boolean pendingLocationUpdate;
    public int totalNewsCount;
    public int firstVisibleNewsPosition;

    /**
     * Permission flow stage. onForegroundLocationGranted starts updates only at 1, and
     * onForegroundLocationDenied shows its dialog only at 2.
     */
    public int permissionStep = 1;
    /**
     * Item list that removeLastNewsItem shrinks before notifying newsAdapter, so the list and the
     * adapter's view of it must stay in step.
     */
    public ArrayList<TransportNews> transportNews = new ArrayList<>();

    public boolean isLoadingNews;
    /**
     * Becomes true only in onServiceConnected. onPause unbinds only while it is set, then clears
     * it.
     */
    public boolean isServiceBound;
    public IntentsAnamolyService anomalyService = null;
    /**
     * Binding callback for the service that startAnomalyService starts and binds. On connect it
     * keeps a reference to the bound service instance.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            // The cast holds only for the local binder the anomaly service returns, so this
            // connection must only be used to bind IntentsAnamolyService.
            IntentsAnamolyService.LocalBinder binder = (IntentsAnamolyService.LocalBinder) service;
            anomalyService = binder.getService();
            isServiceBound = true;
            // The service starts its own location updates only if foreground location is already
            // granted at the moment of connection.
            if (hasForegroundLocationPermission())
            {
                anomalyService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            // Reached when the connection to the service is lost. Clearing both fields stops later
            // code from calling the stale instance.
            anomalyService = null;
            isServiceBound = false;
        }
    };

    /**
     * Handles local broadcasts on the action registered in onResume. The "type" extra chooses
     * between search results and anomalies, and "data" carries a JSON array of the matching model.
     */
    public BroadcastReceiver dataReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Missing extras fall back to an empty type and zero coordinates. An untyped intent
            // therefore matches neither branch and is ignored.
            String  type      = intent.getExtras().getString("type", "");
            double  latitude  = intent.getExtras().getDouble("latitude", 0);
            double  longitude = intent.getExtras().getDouble("longitude", 0);

            if (type.equalsIgnoreCase("poi"))
            {
                // Both coordinates must be strictly positive to move the camera. A missing pair,
                // read as (0, 0), or any point with a zero or negative value leaves the camera
                // where it is, while the markers are still updated.
                if (latitude > 0 && longitude > 0)
                {
                    if (googleMap != null) {
                        CameraPosition cameraPosition = googleMap.getCameraPosition();
                        // The current zoom is passed through, so only the centre changes.
                        // moveCameraToPoint still skips the move while isCameraMoved is true.
                        moveCameraToPoint(DashboardActivity.this, latitude, longitude, cameraPosition.zoom);
                    }
                }

                // An empty or absent data string clears the search markers instead of parsing.
                // Sending only the type therefore resets them.
                if (!TextUtils.isEmpty(intent.getExtras().getString("data")))
                {
                    Type                itemType       = new TypeToken<ArrayList<POISearch>>() {}.getType();
                    // The TypeToken keeps the element type, so Gson builds POISearch objects
                    // rather than generic maps. A null parse result skips drawing.
                    List<POISearch>     searchResults  = (List<POISearch>) new Gson().fromJson(intent.getExtras().getString("data"), itemType);

                    if (searchResults != null) {
                        showPoiMarkers(searchResults);
                    }
                }
                else {
                    removeAllPoiMarkers(DashboardActivity.this);
                }
            }
            else if (type.equalsIgnoreCase("anomaly"))
            {
                // There is no empty check in this branch. Gson returns null for a null string, so
                // an absent data string draws nothing and leaves the current anomaly markers in
                // place.
                Type                itemType        = new TypeToken<ArrayList<AnomalyDetail>>() {}.getType();
                List<AnomalyDetail> anomalyResults  = (List<AnomalyDetail>) new Gson().fromJson(intent.getExtras().getString("data"), itemType);

                if (anomalyResults != null) {
                    showAnomalyMarkers(anomalyResults);
                }
            }
        }
    };

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_dashboard;
    }

    @Override
    public Class<RepositoryViewModel> getViewModelClass()
    {
        return RepositoryViewModel.class;
    }

    @Override
    public void onDestroy()
    {
        // After the base teardown, a still-showing progress dialog is dismissed so its window does
        // not outlive the activity. Any failure while dismissing is only logged.
        super.onDestroy();

        try
        {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Layout action events from the binding are routed to the view model.
        binding.setActionCallback(viewModel);

        // Vehicle choices are laid out two per row.
        binding.vehicleList.setLayoutManager(new GridLayoutManager(DashboardActivity.this, 2));

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient      = LocationServices.getSettingsClient(this);

        // The sheet is marked verified whenever a verified phone number is stored in preferences.
        binding.bottomSheet.setPhoneVerified(!TextUtils.isEmpty(preferences.getString(getString(R.string.phone_number_verified))));

        // The sheet starts collapsed here, and onRestart collapses it again after the screen was
        // stopped.
        BottomSheetBehavior.from(binding.bottomSheet.sheetLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // getMapAsync calls onMapReady on the main thread once the map exists. googleMap stays
        // null until then, which is why every map use in this class checks it first.
        if (mapFragment != null) {

            // Deliver the map now if it is ready, otherwise queue this callback
            mapFragment.getMapAsync(this);
        }

        locationCallback = new DashboardLocationCallback(this);

        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // settingsRequest is built from a list holding this same request, so the settings check
        // covers the interval and priority used later.
        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest request0 = locationRequest;

        if (request0 != null) {
            requests.add(request0);
        }

        settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        // Starts true, so an exception thrown during the connectivity check still lets the news
        // request go out.
        boolean networkAvailable = true;

        try
        {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));

            // The device counts as online only when a manager exists and its active network is
            // available, connecting or connected, and connected. If any one of these fails, it
            // counts as offline.
            if (connectivityManager == null || (connectivityManager.getActiveNetworkInfo() == null ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable())
                            || (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
                            || (connectivityManager.getActiveNetworkInfo() != null
                                    && !connectivityManager.getActiveNetworkInfo().isConnected())))
            {
                networkAvailable = false;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Only the headline request from buildNewsUrl(1) is made here, and TransportNewsObserver
        // receives the result. When offline, the news area is left without its loading state.
        if (networkAvailable) {
            binding.setNewsLoading(true);
            viewModel.repository.getTransportNews(buildNewsUrl(1))
                     .observe(this, new TransportNewsObserver(this));
        }

        // Permission checks start here only once a vehicle is stored. Without one,
        // initVehicleSetup first fetches the vehicle list for the user to choose from.
        if (! TextUtils.isEmpty(
                    preferences.getString(getString(R.string.vehicle_id)))
        ) {
            checkForegroundLocationPermission();
        }

        // With no vehicle stored this fetches vehicle types for setup. With a vehicle stored it
        // checks activity recognition and reveals the dashboard views.
        initVehicleSetup();

        // The insets listener records statusBarHeight from the window insets.
        binding.rootLayout.setOnApplyWindowInsetsListener(new DashboardInsetsListener(this));
        BottomSheetBehavior.from(binding.bottomSheet.sheetLayout)
                .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
                {
                    @Override
                    public void onSlide(@NonNull View view, float offset)
                    {
                        // Translation and bottom padding both scale with the slide offset. With a
                        // peek height of 200 px and an offset of 0.5, the sheet moves down 100 px
                        // and gains 100 px of bottom padding; at offset 0 both are zero.
                        binding.bottomSheet.sheetLayout.setTranslationY(bottomSheetPeekHeight * offset);
                        binding.bottomSheet.sheetLayout.setPadding(0, 0, 0, (int) (bottomSheetPeekHeight * offset));
                    }

                    @Override
                    public void onStateChanged(@NonNull View view, int i)
                    {
                        // Dashboard data reloads on each full expansion, and only when a verified
                        // phone number is stored.
                        if (i == BottomSheetBehavior.STATE_EXPANDED)
                        {
                            if (! TextUtils.isEmpty(
                                        preferences.getString(
                                            getString(R.string.phone_number_verified)))
                            ) {
                                // Load dashboard contents
                                loadDashboardData();
                            }
                        }
                    }
                });

        // Header clicks and the sheet's verify button go to listener objects that hold this
        // activity.
        binding.setClickListener(new DashboardClickListener(this));
        binding.bottomSheet.setOnVerifyClickListener(new VerifyPhoneClickListener(this));

        // Refresh runs last, after every observer and listener above is in place.
        // (a refresh of a repository "dataSource" was called here; no such member exists anywhere)
    }

    @Override
    public void onRestart()
    {
        super.onRestart();

        // Returning from a stopped state always shows the sheet collapsed, matching its state at
        // creation.
        BottomSheetBehavior
            .from(binding.bottomSheet.sheetLayout)
            .setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Application-wide foreground flag, cleared again in onPause.
        IntentsApplication.isForeground = true;

        // With no stored token, the user is sent to setup in a fresh task. None of the receiver,
        // location or analytics work in the else branch runs.
        if (TextUtils.isEmpty(preferences.getString(getString(R.string.token))))
        {
            Intent intent = new Intent(DashboardActivity.this, InitialSetUpActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else
        {
            if (! TextUtils.isEmpty(
                        preferences.getString(getString(R.string.vehicle_id)))
            ) {
                // With a vehicle stored and permission granted, every resume checks location
                // settings and starts and binds the anomaly service. Without permission the
                // request flow starts instead.
                if (hasForegroundLocationPermission())
                {
                    requestLocationUpdates();
                    startAnomalyService();
                }
                else {
                    requestLocationPermissions();
                }
            }

            // Registered on every resume and unregistered in onPause, so broadcasts are handled
            // only while the screen is in front.
            LocalBroadcastManager
                .getInstance(this)
                    .registerReceiver(dataReceiver, new IntentFilter("com.branetix.user.broadcast"));
            // Stored app state: 0 while resumed, 1 after onPause.
            preferences.putInt(getString(R.string.app_state), 0);

            permissionHelper.logAnalyticsEvent("screen_view", "Dashboard");

            // Anomalies reload only when the sheet is already visible and this resume is neither
            // the return from a result nor a return during a pending registration.
            if (! isRegistrationPending &&
                ! resumedFromActivity &&
                  binding.bottomSheet.sheetLayout.getVisibility() == View.VISIBLE)
            {
                loadNearbyAnomalies();
            }

            // The flag suppresses exactly one resume, the one that follows onActivityResult,
            // because Android delivers results before onResume.
            resumedFromActivity = false;

            // Set Profile Header Contents
            updateProfileHeader();

            binding.bottomSheet.setPhoneBannerVisible(
                !TextUtils.isEmpty(preferences.getString(getString(R.string.phone_number_verified))));
        }
    }

    @Override
    public void onConnected()
    {
        // Dismisses the offline snackbar and observes the count. The observer receives both the
        // activity and the LiveData it observes.
        if (viewModel != null)
        {
            permissionHelper.dismissSnackbar();
            LiveData liveData = null;
            ApiRepository repository = viewModel.repository;
            if (repository != null) {
                // The observation is tied to this activity's lifecycle.
                liveData = repository.getCount();
            }
            if (liveData != null) {
                liveData.observe(this, new DashboardCountObserver(this, liveData));
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // When the animation ends, the same start-up steps run as for a stored vehicle: the
        // location permission check, the anomaly load, then either the activity recognition check
        // on Android 10 and later or direct registration of activity transitions, and finally the
        // dashboard views.
        checkForegroundLocationPermission();

        loadNearbyAnomalies();

        // Check the Activity Recognition Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            checkActivityRecognitionPermission();
        }
        else {
            permissionHelper.registerActivityTransitions();
        }

        showDashboardViews();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onPause()
    {
        super.onPause();
        // Marks the app as not in front before the teardown below.
        IntentsApplication.isForeground = false;

        // Unbinding only while bound avoids the exception unbindService throws for a connection
        // that is not registered.
        if (isServiceBound)
        {
            unbindService(serviceConnection);
            isServiceBound = false;
        }

        LocalBroadcastManager
            .getInstance(this)
                .unregisterReceiver(dataReceiver);
        // Pairs with the 0 stored in onResume.
        preferences.putInt(getString(R.string.app_state), 1);
    }

    @Override
    public void onBackPressed()
    {
        // Back first collapses an expanded or moving sheet. Only when the sheet is already
        // collapsed does back leave the screen, with the slide transition.
        if (BottomSheetBehavior.from(binding.bottomSheet.sheetLayout).getState() != BottomSheetBehavior.STATE_COLLAPSED)
        {
            BottomSheetBehavior
                .from(binding.bottomSheet.sheetLayout)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before the result is handled, so the onResume that follows skips the anomaly reload.
        resumedFromActivity = true;

        // A successful request 235 continues to sign-up.
        if (requestCode == 235)
        {
            if (resultCode == RESULT_OK)
            {
                startActivity(new Intent(this, SignUpActivity.class));
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        }
        else if (requestCode == 236)
        {
            if (resultCode == RESULT_OK)
            {
                // A finished registration stops the progress icon's animation and clears the
                // in-progress state before any dialog appears.
                binding.progressIcon.clearAnimation();
                binding.setRegistrationInProgress(false);

                // Type 1 gets the success dialog. Otherwise the rating prompt is considered only
                // when scratch_count is exactly 2.
                if (scratchCardType == 1)
                {
                    Dialog successDialog = new Dialog(this, R.style.CustomDialog);
                    successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    successDialog.setContentView(R.layout.dialog_registration_success);
                    // The transparent background and full-width layout let the dialog's own layout
                    // draw its card edge to edge.
                    successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    successDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    successDialog.findViewById(R.id.txt_ok_got_it)
                            .setOnClickListener(new DialogDismissClickListener(this, successDialog));
                    successDialog.show();
                    ((Animatable) ((ImageView) successDialog.findViewById(R.id.img_tick)).getDrawable()).start();
                }
                else if (preferences.getInt(getString(R.string.scratch_count)) == 2)
                {
                    // Time the rating prompt was last shown, in milliseconds. A value of 0 means
                    // it was never stored.
                    long lastShown = permissionHelper.prefs.getLong(
                            permissionHelper.context.getString(R.string.rate_us_last_shown));

                    // Ask for a rating at most once a week
                    if (lastShown == 0L || (Calendar.getInstance().getTimeInMillis() - lastShown) / 86400000L > 7L)
                    {
                        // Elapsed days use integer division by 86,400,000 ms. If the prompt was
                        // shown 8 days ago, 8 > 7 and it appears again; at 7 days and 23 hours the
                        // division gives 7, and it does not.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                        builder.setTitle(R.string.rate_us);
                        builder.setMessage(R.string.rate_message);
                        DialogDismissRefreshListener rateListener = new DialogDismissRefreshListener(this);
                        // The positive button and the negative button get separate listener
                        // objects, each holding this activity.
                        builder.setPositiveButton(R.string.rate_us, rateListener);
                        RateUsDismissListener dismissListener = new RateUsDismissListener(this);
                        builder.setNegativeButton(R.string.no_thanks, dismissListener);
                        builder.create().show();
                    }
                }
            }
            // Cleared for any result of request 236, successful or not, so later resumes reload
            // anomalies again.
            isRegistrationPending = false;
        }
        else if (requestCode == 237)
        {
            // A successful request 237 reloads the dashboard figures.
            if (resultCode == RESULT_OK) {
                loadDashboardData();
            }
        }
        else if (requestCode == 238 && resultCode == RESULT_OK)
        {
            // verifyAndProceed starts request 238. After the user finishes verification or
            // sign-up, the point-of-interest screen opens with the poiType saved beforehand.
            openPointOfInterest();
        }
    }

    @Override
    public void onForegroundLocationGranted()
    {
        // Check the Activity Recognition Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkActivityRecognitionPermission();
        }

        // Location updates, the anomaly service and the my-location layer start only at the first
        // permission step.
        if (permissionStep == 1)
        {
            // Request Location Updates
            requestLocationUpdates();

            startAnomalyService();

            // If the map is not ready yet, onMapReady applies the same setting when it arrives, because
            // it checks the permission itself.
            if (googleMap != null)
            {
                // onMapReady checks the permission itself, so this branch only covers a map that
                // arrived before the grant.
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onForegroundLocationDenied()
    {
        // At the starting step 1 a denial passes silently; only step 2 shows the explanation
        // dialog.
        if (permissionStep == 2)
        {
            try
            {
                // A new dialog is built only when none is showing, so repeated denials do not
                // stack dialogs.
                if (dialog == null || (dialog != null && !dialog.isShowing()))
                {
                    // A plain alert dialog is created first so that the title, message and single
                    // positive button can be set separately.
                    dialog = new MaterialAlertDialogBuilder(this).create();
                    dialog.setTitle(R.string.request_foreground_location_permission_title);
                    dialog.setCancelable(true);

                    // When a rationale may be shown for both location permissions, the button asks
                    // again. Otherwise the system will not show its prompt, so the button leads
                    // toward settings instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
                    {
                        dialog.setMessage(getString(R.string.request_foreground_location_permission_message));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                    getString(R.string.request_permission), new LocationPermissionRequestListener(this));
                    }
                    else {
                        dialog.setMessage(getString(R.string.required_foreground_location_permission_message));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                    getString(R.string.settings), new LocationRationaleDismissListener(this));
                    }

                    dialog.show();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackgroundLocationGranted() {
        // The background-location banner is hidden once that permission is granted.
        binding.setPermissionBannerVisible(false);
    }

    @Override
    public void onBackgroundLocationDenied() {
        // The background-location banner is shown while that permission is denied.
        binding.setPermissionBannerVisible(true);
    }

    @Override
    public void onActivityRecognitionGranted()
    {
        // Transitions are registered before the background check, so they start even when the
        // banner must be shown.
        permissionHelper.registerActivityTransitions();

        // Check the Background Location Permissions
        if (!hasBackgroundLocationPermission()) {
            binding.setPermissionBannerVisible(true);
        } else {
            binding.setPermissionBannerVisible(false);
        }
    }

    @Override
    public void onActivityRecognitionDenied()
    {
        try
        {
            if (dialog == null || (dialog != null && !dialog.isShowing()))
            {
                dialog = new MaterialAlertDialogBuilder(this).create();
                dialog.setTitle(R.string.request_activity_permission_title);
                dialog.setCancelable(true);

                // Same rule as for location: if a rationale is allowed, the button retries the
                // request; otherwise it opens the settings path.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION))
                {
                    dialog.setMessage(getString(R.string.request_activity_permission_message));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                getString(R.string.request_permission), new ActivityRecognitionRetryListener(this));
                }
                else {
                    dialog.setMessage(getString(R.string.required_activity_permission_message));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                getString(R.string.settings), new LocationSettingsDismissListener(this));
                }

                dialog.show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Periodic location work is scheduled after every denial, whether or not the dialog could
        // be shown.
        permissionHelper.schedulePeriodicLocationWork(this);
    }

    /**
     * Loads the next page of news starting at newsPageOffset. The full loader appears only for the
     * first page, and when offline the call does nothing.
     */
    public final void loadTransportNews()
    {
        boolean networkAvailable = true;

        try
        {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));

            if (connectivityManager == null || (connectivityManager.getActiveNetworkInfo() == null ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable())
                        || (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
                            || (connectivityManager.getActiveNetworkInfo() != null
                                    && !connectivityManager.getActiveNetworkInfo().isConnected())))
            {
                networkAvailable = false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        if (networkAvailable)
        {
            if (newsPageOffset == DEFAULT_PAGE_INDEX)
            {
                binding.setLoading(true);
                binding.loaderView.indicator.setAnimating(true);
            }

            // buildNewsUrl(2) appends the current offset, and NewsListObserver receives the page.
            viewModel.repository.getTransportNews(buildNewsUrl(2))
                     .observe(this, new NewsListObserver(this));
        }
    }

    /**
     * Swaps in an empty earnings adapter and starts the sheet's progress indicator before
     * observing dashboard counts, so old rows are cleared during the load. When offline it only
     * shows a snackbar at the bottom.
     */
    public final void loadDashboardData()
    {
        if (networkChecker.isNetworkAvailable(this))
        {
            // Both callers shown here, the expanded sheet with a stored number and a successful
            // request 237, reach this point only for a verified user.
            binding.bottomSheet.setPhoneVerified(true);
            binding.bottomSheet.transportProgress.setAnimating(true);
            binding.bottomSheet.transportList.setAdapter(new MonthlyEarningsAdapter(this, new ArrayList<>()));

            ApiRepository repository = viewModel.repository;
            // Counts are delivered to EarningsDashboardObserver, which receives this activity.
            repository.getDashboardCount().observe(this, new EarningsDashboardObserver(this));
        }
        else {
            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
        }
    }

    /**
     * Places the marker at the location's coordinates and packs the tag into the title after a
     * "######" separator. For example, title "Stop" with tag "t1" gives "Stop######t1", while an
     * empty or null title leaves the title empty and drops the tag.
     */
    public final MarkerOptions buildMarkerItem(String title, String snippet, Location location, int iconResId, String tag)
    {
        MarkerOptions markerOptions = new MarkerOptions();
        double latitude  = location.getLatitude();
        double longitude = location.getLongitude();
        markerOptions.position(new LatLng(latitude, longitude));
        markerOptions.title(!TextUtils.isEmpty(title) ? title.concat("######").concat(tag) : "");
        markerOptions.snippet(snippet);

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(iconResId);
        markerOptions.icon(icon);
        return markerOptions;
    }

    /**
     * First-run vehicle step: with no stored vehicle id it loads the vehicle list for the saved
     * language; otherwise it moves straight on to permissions and the dashboard views.
     */
    public void initVehicleSetup()
    {
        if (TextUtils.isEmpty(preferences.getString(getString(R.string.vehicle_id))))
        {
            boolean networkAvailable = true;

            try
            {
                final ConnectivityManager
                        connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));

                if (connectivityManager == null || (connectivityManager.getActiveNetworkInfo() == null ||
                        (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable())
                                || (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
                                || (connectivityManager.getActiveNetworkInfo() != null
                                        && !connectivityManager.getActiveNetworkInfo().isConnected())))
                {
                    networkAvailable = false;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            if (networkAvailable)
            {
                // While loading, the setup view flag is cleared and the loader animates. When
                // offline, the setup view flag is set instead and no request is made.
                binding.setVehicleSetup(false);
                binding.loaderView.indicator.setAnimating(true);
                binding.setLoading(true);

                viewModel.repository.getVehicleList(
                            preferences.getString(getString(R.string.select_your_language)))
                            .observe(this, new VehicleListObserver(this));
            }
            else {
                binding.setVehicleSetup(true);
            }
        }
        else {
            // With a vehicle already chosen, setup goes straight to activity recognition (Android
            // 10 and later) or transition registration, then to the dashboard views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkActivityRecognitionPermission();
            } else {
                permissionHelper.registerActivityTransitions();
            }
            showDashboardViews();
        }
    }

    /**
     * Receives the chosen vehicle's id and type name from a bundle. The store request carries the
     * id, and the observer gets both; when offline nothing is stored and a snackbar appears.
     */
    @Override
    public void onResult(Bundle data)
    {
        String vehicleId    = data.getString(getString(R.string.vehicle_id));
        String vehicleName  = data.getString(getString(R.string.vehicle_type));

        boolean networkAvailable = true;
        try
        {
            final ConnectivityManager
                    connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
            if (connectivityManager == null || (connectivityManager.getActiveNetworkInfo() == null ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable()) ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnected())))
            {
                networkAvailable = false;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (networkAvailable)
        {
            binding.setLoading(true);
            binding.loaderView.indicator.setAnimating(true);

            viewModel.repository.getStoreVehicleTypes(vehicleId)
                .observe(this, new VehicleTypeStoreObserver(this, vehicleId, vehicleName));
        }
        else {
            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
        }
    }

    /**
     * On Android 8 and later the service is started as a foreground service, which requires it to
     * call startForeground soon after. It is then also bound, so onServiceConnected can keep the
     * instance and start its location updates.
     */
    public void startAnomalyService()
    {
        Intent intent = new Intent(this, IntentsAnamolyService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // BIND_AUTO_CREATE creates the service if the start call above has not done so yet.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Requests nearby transport for a coordinate. The shared GenericResponseObserver handles the
     * reply; when offline the call is dropped without a message.
     */
    public final void fetchNearbyTransport(double latitude, double longitude)
    {
        boolean isAvailable = true;

        try
        {
            final ConnectivityManager
                    connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));

            if (connectivityManager == null || (connectivityManager.getActiveNetworkInfo() == null ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable()) ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) ||
                    (connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isConnected())))
            {
                isAvailable = false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        if (isAvailable)
        {
            viewModel.repository
                .getNearbyTransport(latitude, longitude)
                    .observe(DashboardActivity.this, GenericResponseObserver.instance);
        }
    }

    /**
     * Type 1 builds the short headline query that asks only for titles. Any other value builds the
     * paged query with _embed and appends newsPageOffset, so offset 6 ends the URL with
     * "offset=6". The language preference picks between two category sets: "en" and "ta" share
     * one, and every other language gets the other.
     */
    public final String buildNewsUrl(int type)
    {
        String language = preferences.getString(getString(R.string.select_your_language));

        if (type == 1)
        {
            return app.data.remote.api.ServerUrls.of("https://blog.example/wp-json/wp/v2/posts")
                        .concat(language.equalsIgnoreCase("en") || language.equalsIgnoreCase("ta")
                                ? "?categories=50&categories=51&per_page=3&_fields=title"
                                : "?categories=50&categories=57&per_page=3&_fields=title");
        }
        return app.data.remote.api.ServerUrls.of("https://blog.example/wp-json/wp/v2/posts")
                    .concat(language.equalsIgnoreCase("en") || language.equalsIgnoreCase("ta")
                            ? "?categories=50&categories=51&_embed&per_page=3&offset="
                            : "?categories=50&categories=57&_embed&per_page=3&offset=")
                    .concat(String.valueOf(newsPageOffset));
    }

    /**
     * Drops the last entry and notifies the adapter at that position. With 4 items, index 3 is
     * removed, the size becomes 3, and notifyItemRangeRemoved(3, 1) is sent. The list must hold at
     * least one item, because remove(-1) throws on an empty list.
     */
    public final void removeLastNewsItem()
    {
        if (transportNews != null)
        {
            int size = transportNews.size();
            transportNews.remove(size - 1);

            int scrollPosition = transportNews.size() + 1;
            newsAdapter.notifyItemRangeRemoved(scrollPosition - 1, 1);
        }
    }

    // Map Fragment callback
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Stored for the receiver, the marker methods and the permission callbacks, which all skip
        // map work while this field is null.
        this.googleMap = googleMap;

        UiSettings uiSettings = googleMap.getUiSettings();
        // Turns off the map toolbar that appears for a tapped marker, and the built-in my-location
        // button.
        uiSettings.setMapToolbarEnabled(false);

        UiSettings mapUiSettings = this.googleMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(false);

        // Centre the camera on the default location, keeping the current zoom
        GoogleMap map = this.googleMap;
        // The camera starts centred on this fixed coordinate at whatever zoom the map reports now,
        // so only the centre changes.
        LatLng defaultLocation = new LatLng(20.5937, 78.9629);
        CameraPosition cameraPosition = this.googleMap.getCameraPosition();
        float zoomLevel = cameraPosition.zoom;

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultLocation, zoomLevel);

        map.moveCamera(cameraUpdate);

        // Enables the my-location layer only with permission. If the permission arrives after the
        // map, onForegroundLocationGranted enables it later.
        if (hasForegroundLocationPermission()) {
            this.googleMap.setMyLocationEnabled(true);
        }

        MapsContext mapsContext = new MapsContext(this);
        // MapsContext supplies the info windows for every marker on this map.
        this.googleMap.setInfoWindowAdapter(mapsContext);
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates()
    {
        // Updates start only through LocationUpdateListener after the settings check succeeds, and
        // a failure goes to DashboardLocationFailureListener. Both listeners are registered with
        // this activity, so Play services removes them when it stops.
        Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(settingsRequest);
        LocationUpdateListener successListener = new LocationUpdateListener(this);

        // Success listener bound to this activity's lifecycle
        settingsTask.addOnSuccessListener(this, successListener);

        // Failure listener bound to this activity's lifecycle
        DashboardLocationFailureListener failureListener = new DashboardLocationFailureListener(this);
        settingsTask.addOnFailureListener(this, failureListener);
    }

    /**
     * Falls back to the guest label when no first name is stored. The image URL is passed on as
     * stored.
     */
    public final void updateProfileHeader()
    {
        binding.bottomSheet.setUserName(
                TextUtils.isEmpty(preferences.getString(getString(R.string.first_name)))
                    ? getString(R.string.guest)
                        : preferences.getString(getString(R.string.first_name)));

        binding.bottomSheet.setProfileImage(
                    preferences.getString(getString(R.string.image_url)));
    }

    /**
     * Hides the loading view and slides up the sheet, header, controls and status layouts, each
     * with its own animation instance. The two floating-button views appear without animation.
     */
    public final void showDashboardViews()
    {
        binding.loadingView.setVisibility(View.GONE);

        binding.bottomSheet.sheetLayout.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.slide_up));
        binding.bottomSheet.sheetLayout.setVisibility(View.VISIBLE);

        binding.headerLayout.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.slide_up));
        binding.headerLayout.setVisibility(View.VISIBLE);

        binding.controlsLayout.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.slide_up));
        binding.controlsLayout.setVisibility(View.VISIBLE);

        binding.statusLayout.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.slide_up));
        binding.statusLayout.setVisibility(View.VISIBLE);

        binding.fabLayout.setVisibility(View.VISIBLE);
        binding.bottomFab.setVisibility(View.VISIBLE);
    }

    /**
     * Tries the store app first by limiting a copy of the intent to its package. If that app is
     * missing, the original intent has no package, so the same web address opens in whatever app
     * handles it.
     */
    public final void openPlayStore()
    {
        Intent rateAppIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                                    .concat(getPackageName())));

        try {
            startActivity(new Intent(rateAppIntent).setPackage("com.android.vending"));
        }
        catch (ActivityNotFoundException anfe) {
            startActivity(rateAppIntent);
        }
    }

    /**
     * Gates the point-of-interest screen. An unverified phone goes to verification, and a missing
     * profile goes to sign-up, both with request 238, so a successful return opens the screen.
     * Only a user with both goes straight there.
     */
    public final void verifyAndProceed()
    {
        String phoneNumber = preferences.getString(getString(R.string.phone_number_verified));

        // checking if the phone number has been verified
        if (TextUtils.isEmpty(phoneNumber))
        {
            Intent intent = new Intent(this, VerifyPhoneActivity.class);
            // These extras tell the verification screen it was opened for adding places and which
            // poiType to continue with.
            intent.putExtra(getString(R.string.adding_places), true);
            intent.putExtra(getString(R.string.poi_type), poiType);
            startActivityForResult(intent, 238);
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
        else
        {
            // checking if a valid profile is created
            if (!preferences.getBoolean(getString(R.string.profile_created)))
            {
                Intent intent = new Intent(this, SignUpActivity.class);
                startActivityForResult(intent, 238);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
            else {
                openPointOfInterest();
            }
        }
    }

    public final void openPointOfInterest()
    {
        // Opens the point-of-interest screen with the current poiType, either directly or after a
        // successful request 238.
        Intent intent = new Intent(this, PointOfInterestActivity.class);
        intent.putExtra(getString(R.string.poi_type), poiType);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Maps results to MarkerOptions on the io scheduler and draws them on the main thread, where
     * map calls must run. An empty mapped list or a missing map leaves the current markers
     * untouched, and errors are dropped.
     */
    public final void showPoiMarkers(List<POISearch> searchResults)
    {
        // A null list fails here with "source is null" rather than inside the stream.
        Objects.requireNonNull(searchResults, "source is null");
        Observable.fromIterable(searchResults)
                .subscribeOn(Schedulers.io())
                    .map(new PoiSearchLocationMapper(this))
                        .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableSingleObserver() {

                                    @Override
                                    public void onSuccess(Object result)
                                    {
                                        List markerOptionsList = (List) result;

                                        if (markerOptionsList.size() > 0 && googleMap != null)
                                        {
                                            // Old search markers go before the new ones are added,
                                            // so only the latest batch is shown.
                                            removeAllPoiMarkers(DashboardActivity.this);

                                            // The latitude bounds start at the infinities so the
                                            // first point sets both. NaN longitudes mark that no
                                            // point has been seen yet.
                                            double southLatitude = Double.POSITIVE_INFINITY;
                                            double northLatitude = Double.NEGATIVE_INFINITY;
                                            double westLongitude = Double.NaN;
                                            double eastLongitude = Double.NaN;

                                            for (Object item : markerOptionsList)
                                            {
                                                MarkerOptions markerItem = (MarkerOptions) item;
                                                poiMarkers.add(googleMap.addMarker(markerItem));

                                                // Grow the bounds to include the marker, wrapping around the antimeridian
                                                LatLng position = markerItem.getPosition();
                                                southLatitude = Math.min(southLatitude, position.latitude);
                                                northLatitude = Math.max(northLatitude, position.latitude);
                                                double longitude = position.longitude;

                                                if (Double.isNaN(westLongitude))
                                                {
                                                    westLongitude = longitude;
                                                    eastLongitude = longitude;
                                                    continue;
                                                }

                                                // The current longitude range runs directly from
                                                // west to east, or, when west is greater than east,
                                                // wraps across 180 degrees. A point inside the range
                                                // changes nothing.
                                                boolean contained = westLongitude <= eastLongitude
                                                        ? westLongitude <= longitude && longitude <= eastLongitude
                                                        : westLongitude <= longitude || longitude <= eastLongitude;
                                                if (contained) {
                                                    continue;
                                                }

                                                // A point outside the range extends whichever edge
                                                // is nearer going around the globe. With a range of
                                                // [170, 170] and a point at -170, moving west would
                                                // add 340 degrees and moving east 20, so east
                                                // becomes -170 and the range wraps across the
                                                // antimeridian.
                                                if ((westLongitude - longitude + 360.0) % 360.0 < (longitude - eastLongitude + 360.0) % 360.0) {
                                                    westLongitude = longitude;
                                                }
                                                else {
                                                    eastLongitude = longitude;
                                                }
                                            }

                                            // The list was non-empty, so the first point has
                                            // already set westLongitude and this check holds.
                                            Preconditions.checkState(!Double.isNaN(westLongitude), "no included points");
                                            new LatLngBounds(new LatLng(southLatitude, westLongitude), new LatLng(northLatitude, eastLongitude));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {}
                                });
    }

    /**
     * Removes each search marker from the map and then empties the list. A null list is skipped.
     */
    public static void removeAllPoiMarkers(DashboardActivity activity)
    {
        ArrayList<Marker> markers = activity.poiMarkers;

        if (markers != null)
        {
            for (Marker markerItem : markers) {
                markerItem.remove();
            }
            markers.clear();
        }
    }

    /**
     * Uses the same pipeline as showPoiMarkers, with AnomalyLocationMapper, and replaces only the
     * anomaly markers, leaving the search markers in place.
     */
    public final void showAnomalyMarkers(List<AnomalyDetail> anomalyResults)
    {
        Objects.requireNonNull(anomalyResults, "source is null");
        Observable.fromIterable(anomalyResults)
                .subscribeOn(Schedulers.io())
                    .map(new AnomalyLocationMapper(this))
                        .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableSingleObserver() {

                                        @Override
                                        public void onSuccess(Object result)
                                        {
                                            List markerOptionsList = (List) result;

                                            if (markerOptionsList.size() > 0 && googleMap != null)
                                            {
                                                // The anomaly markers are removed from the map and
                                                // the list is emptied before the new batch is added.
                                                if (anomalyMarkers != null)
                                                {
                                                    for (Marker marker : anomalyMarkers) {
                                                        marker.remove();
                                                    }
                                                    anomalyMarkers.clear();
                                                }

                                                double southLatitude = Double.POSITIVE_INFINITY;
                                                double northLatitude = Double.NEGATIVE_INFINITY;
                                                double westLongitude = Double.NaN;
                                                double eastLongitude = Double.NaN;

                                                for (Object item : markerOptionsList)
                                                {
                                                    MarkerOptions markerItem = (MarkerOptions) item;
                                                    anomalyMarkers.add(googleMap.addMarker(markerItem));

                                                    // Grow the bounds to include the marker, wrapping around the antimeridian
                                                    LatLng position = markerItem.getPosition();
                                                    southLatitude = Math.min(southLatitude, position.latitude);
                                                    northLatitude = Math.max(northLatitude, position.latitude);
                                                    double longitude = position.longitude;

                                                    if (Double.isNaN(westLongitude))
                                                    {
                                                        westLongitude = longitude;
                                                        eastLongitude = longitude;
                                                        continue;
                                                    }

                                                    boolean contained = westLongitude <= eastLongitude
                                                            ? westLongitude <= longitude && longitude <= eastLongitude
                                                            : westLongitude <= longitude || longitude <= eastLongitude;
                                                    if (contained) {
                                                        continue;
                                                    }

                                                    // Same nearer-edge rule as for search markers: the
                                                    // edge with the smaller wrapped distance in degrees
                                                    // moves to include the point.
                                                    if ((westLongitude - longitude + 360.0) % 360.0 < (longitude - eastLongitude + 360.0) % 360.0) {
                                                        westLongitude = longitude;
                                                    }
                                                    else {
                                                        eastLongitude = longitude;
                                                    }
                                                }

                                                // Holds because the non-empty list has already set
                                                // westLongitude on its first point.
                                                Preconditions.checkState(!Double.isNaN(westLongitude), "no included points");
                                                new LatLngBounds(new LatLng(southLatitude, westLongitude), new LatLng(northLatitude, eastLongitude));
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {}
                                    });
    }

    /**
     * Animates to the point with the given zoom, zero tilt and zero bearing. The flag is set
     * before the animation starts, so calls during or after it are ignored while it stays true.
     * The animation callback and the camera-idle listener each receive the activity.
     */
    public static void moveCameraToPoint(DashboardActivity activity, double latitude, double longitude, float zoomLevel)
    {
        if (activity.googleMap != null && !activity.isCameraMoved)
        {
            activity.isCameraMoved = true;
            LatLng latLng = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition(latLng, zoomLevel, 0.0F, 0.0F);
            GoogleMap map = activity.googleMap;

            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

            DashboardConnectionListener animationCallback = new DashboardConnectionListener(activity);
            map.animateCamera(cameraUpdate, animationCallback);

            GoogleMap currentMap = activity.googleMap;
            DashboardFailureListener stateListener = new DashboardFailureListener(activity);
            // Replaces any previous camera-idle listener on the map.
            currentMap.setOnCameraIdleListener(stateListener);
        }
    }

    /**
     * Shows the anomaly loader and observes all anomalies through RedeemDetailsObserver. When
     * offline, only the snackbar appears.
     */
    public final void loadNearbyAnomalies()
    {
        if (networkChecker.isNetworkAvailable(this))
        {
            binding.setAnomalyLoading(true);

            ApiRepository repository = viewModel.repository;
            repository.getAllAnomalies().observe(this, new RedeemDetailsObserver(this));
        }
        else {
            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
        }
    }

}
