/*
 * Lists nearby points for the screen's type, then gathers photos, location and nearby Wi-Fi access
 * points for one chosen point and saves them for upload. Each location fix reaches
 * onLocationChanged. While no point is chosen and no photo is pending, each fix fetches the list
 * for that spot. Choosing a point through onResult opens the camera and starts a Wi-Fi scan whose
 * broadcasts fill wifiList. Each accepted photo path goes into imagePaths: the first re-runs
 * initLocation so the next fix is written into the photo by saveImageMetadata, and later photos
 * get the last fix at once. Upload or skip stores everything as a POIEntity row through the
 * repository DAO, resets the per-point fields and starts FileUploadService when a network is
 * connected.
 */
package com.branetix.user.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.GsonBuilder;
import com.branetix.user.R;
import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.repository.model.WifiData;
import com.branetix.user.service.FileUploadService;

import app.arch.ApiRepository;
import app.arch.PoiListObserver;
import app.anomaly.dao.AnomalyDao;
import app.ui.binding.AbstractPoiSubmitBinding;
import app.ui.callback.BundleCallback;
import app.ui.callback.ClickCallback;
import app.ui.handler.PoiListResponseObserver;
import app.location.permission.BaseLocationFragment;
import app.location.permission.LocationCallbackHandler;
import app.vehicle.viewmodel.ResultViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class POIListsFragment extends BaseLocationFragment<ResultViewModel, AbstractPoiSubmitBinding>
        implements BundleCallback {

    /**
     * header comes from the arguments and type is derived from it. poiId, poiName, key and value
     * come from the bundle in onResult, and filePath is the latest photo. All but header and type
     * are reset to empty after a successful save.
     */
    public String header, type, poiName, poiId, key, value, filePath;
    /**
     * Access points gathered by scanReceiver since the last onResult, stored as JSON in the saved
     * entity.
     */
    public ArrayList<WifiData> wifiList = new ArrayList<>();
    /**
     * Photo paths for the current point in capture order; the size decides whether a photo
     * triggers initLocation and when the point counts as submitted.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Most recent fix, written into photo EXIF data by saveImageMetadata.
     */
    public Location lastLocation;
    public WifiManager wifiManager;
    public IntentFilter intentFilter;
    /**
     * Copied from every fix, even while the fragment is hidden, and written into the saved
     * POIEntity.
     */
    public double latitude, longitude, accuracy;
    /**
     * Photo count read from preferences; once imagePaths reaches it, saveImageMetadata marks the
     * point as submitted.
     */
    public int imageCount;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_lists;
    }

    /**
     * Receives the chosen point's details. A missing key yields an empty string, so poiId stays
     * empty for onLocationChanged when no id was passed.
     */
    @Override
    public void onResult(Bundle bundle) {
        poiId = bundle.getString(getString(R.string.poi_id), "");
        poiName = bundle.getString(getString(R.string.poi_name), "");
        key = bundle.getString(getString(R.string.poi_key), "");
        value = bundle.getString(getString(R.string.poi_value), "");
        launchCamera();
        // A new list is made before the scan starts, so access points from an earlier point are
        // not mixed into this one.
        wifiList = new ArrayList<>();
        wifiManager.startScan();
    }

    /**
     * Once permission is granted, the same loading and settings check runs as when permission was
     * already held.
     */
    @Override
    public void onPermissionGranted() {
        startLoading();
    }

    /**
     * Stops the spinner and reports that no fix is available; listing or photo stamping waits for
     * a later fix.
     */
    @Override
    public void onLocationUnavailable() {
        binding.setIsLoading(false);
        binding.progressBar.avatarView.setAnimating(false);
        appHelper.showSnackbarResource(binding.getRoot(), R.string.current_location_not_available, Gravity.BOTTOM);
    }

    /**
     * The fix is stored first so the saved entity always gets current coordinates, while the list
     * fetch and stamping run only while the fragment is shown.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        if (isVisible() && !isRemoving()) {
            // No point and no photo: fetch the list. A pending photo: stamp it, whether or not a
            // point is set. A point chosen but no photo yet: nothing more happens.
            if (TextUtils.isEmpty(poiId) && TextUtils.isEmpty(filePath)) {
                double currentLatitude = location.getLatitude();
                double currentLongitude = location.getLongitude();
                // Treated as connected when the connectivity check itself fails
                boolean isConnected = true;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Counts as connected only when an active network exists, is available and is
                    // fully connected. A network still connecting is treated as offline.
                    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isAvailable()
                            && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
                            connectivityManager.getActiveNetworkInfo().isFailover();
                            isConnected = false;
                        }
                    } else {
                        isConnected = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isConnected) {
                    if (isVisible() && !isRemoving()) {
                        appHelper.dismissSnackbar();
                        // The request sends the saved language, the type ("poi" or "incident") and
                        // this fix's coordinates. It runs on the io scheduler and is observed on
                        // the main thread, with its result passed through liveData.
                        String language = preferences.getString(context.getString(R.string.select_your_language));
                        ApiRepository repository = viewModel.repository;
                        LiveData poiListData = null;
                        if (repository != null) {
                            MutableLiveData liveData = new MutableLiveData<>();
                            try {
                                repository.apiService.getPoiList(language, type, currentLatitude, currentLongitude)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new PoiListObserver(repository, liveData));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If building or subscribing throws, liveData is set to null so
                                // the observer below still receives a value.
                                liveData.setValue(null);
                            }
                            poiListData = liveData;
                        }
                        if (poiListData != null) {
                            // Tied to the view lifecycle, so the observer stops when the view is
                            // destroyed. Every qualifying fix makes a new LiveData and observer.
                            poiListData.observe(getViewLifecycleOwner(), new PoiListResponseObserver(this));
                        }
                    }
                } else {
                    // Offline: stop the loading flag and show the no-network snackbar. The next
                    // fix tries again, because poiId and filePath are still empty.
                    binding.setIsLoading(false);
                    appHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
                }
            } else if (!TextUtils.isEmpty(filePath)) saveImageMetadata();
        }
    }

    /**
     * Collects access points from scan broadcasts into wifiList.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean success = intent.getBooleanExtra(
                    WifiManager.EXTRA_RESULTS_UPDATED, false);
            // EXTRA_RESULTS_UPDATED is false when the scan produced no new results, so old results
            // are not added again from that broadcast.
            if (success) {
                List<ScanResult> scanResults = wifiManager.getScanResults();
                // Entries are appended without checking for repeats, so two successful broadcasts
                // before saving list the same access points twice.
                for (ScanResult result : scanResults) {
                    WifiData data = new WifiData();
                    data.setName(result.SSID);
                    data.setBssis(result.BSSID);
                    data.setFrequency(result.frequency);
                    data.setStrength(result.level);
                    wifiList.add(data);
                }
            }
        }
    };

    /**
     * Builds the fused location client and request, then starts loading or asks for permission. It
     * runs from onViewCreated and again after the first photo, so a fresh fix stamps that photo.
     */
    public final void initLocation() {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);
        locationCallback = new LocationCallbackHandler(this);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(500L);
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY. Updates are requested every second and
        // accepted as often as every half second.
        locationRequest.setPriority(100);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
        if (hasLocationPermission()) {
            startLoading();
        } else if (!hasLocationPermission()) {
            // Asks for fine and coarse location together under request code 1.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Opens the camera-only picker, cropping and compressing the photo into a POI folder under the
     * app's external Pictures directory. The result returns to onActivityResult under request code
     * 11.
     */
    public final void launchCamera() {
        if (appHelper.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "POI");
            ImagePicker.with(this).cameraOnly().saveDir(file.getAbsolutePath()).compress(2048).crop().start(11);
        } else
            appHelper.showSnackbarText(binding.getRoot(), "External storage not available", Gravity.BOTTOM);
    }

    /**
     * Writes the last fix into the current photo and shows that photo with the point's name.
     */
    public final void saveImageMetadata() {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // A photo that already has a GPS latitude tag keeps its own GPS data; only one without
            // it gets lastLocation.
            if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE) == null)
                exifInterface.setGpsInfo(lastLocation);
            exifInterface.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.progressBar.avatarView.setAnimating(false);
        binding.setIsLoading(false);
        binding.setIsOnline(false);
        binding.setPoiName(poiName);
        binding.setImageurl(filePath);
        // True only when the photo count equals imageCount: with imageCount 3, the first two
        // photos give false and the third gives true.
        binding.setIsSubmitted(imagePaths.size() == imageCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An accepted location-settings resolution (code 2) is no photo: the base class checks the
        // settings again and the fix follows.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) return;
        // Every other OK result is treated as a picker photo whose path arrives in
        // extra.file_path. A null intent adds a null path.
        if (resultCode == Activity.RESULT_OK) {
            appHelper.dismissSnackbar();
            filePath = data != null ? data.getStringExtra("extra.file_path") : null;
            imagePaths.add(filePath);
            // Only the first photo re-runs initLocation, and onLocationChanged stamps it when the
            // fix arrives. Later photos are stamped at once with the fix already held.
            if (imagePaths.size() == 1) initLocation();
            else saveImageMetadata();
        } else {
            // Cancelled or failed capture only stops the spinner; photos already taken stay in
            // imagePaths.
            binding.progressBar.avatarView.setAnimating(false);
            binding.setIsLoading(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so imagePaths, filePath and the point
        // fields survive rotation.
        setRetainInstance(true);
        if (getArguments() != null)
            header = getArguments().getString("poi_header");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setTitle(header);
        binding.mapResultsList.setLayoutManager(new GridLayoutManager(context, 3));
        // header must come from the poi_header argument because equalsIgnoreCase is called on it.
        // The places-of-interest title gives "poi" and any other title gives "incident".
        type = header.equalsIgnoreCase(context.getString(R.string.places_of_interest)) ? "poi"
                : "incident";
        imageCount = preferences.getInt(context.getString(R.string.poi_image_count));
        binding.setIsOnline(true);
        // Uses the application context for the Wi-Fi service; scans are started in onResult.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        initLocation();
        binding.setClickHandler(new ClickCallback() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_yes:
                        // btn_yes takes another photo for the same point, showing the spinner
                        // until the result returns.
                        binding.progressBar.avatarView.setAnimating(true);
                        binding.setIsLoading(true);
                        launchCamera();
                        break;
                    case R.id.btn_no:
                    // btn_no and btn_upload both save what has been gathered so far, which can
                    // include an empty photo list.
                    case R.id.btn_upload:
                        binding.setIsOnline(true);
                        String vehicleId = preferences.getString(getString(R.string.vehicle_id));
                        ApiRepository repository = viewModel.repository;
                        long id;
                        // id stays -1 when the repository or its DAO is missing, which leads to
                        // the failure snackbar instead of an upload.
                        if (repository != null) {
                            POIEntity entity = new POIEntity();
                            entity.setVehicleID(vehicleId);
                            entity.setPoiId(poiId);
                            entity.setKey(key);
                            entity.setValue(value);
                            entity.setLatitude(latitude);
                            entity.setLongitude(longitude);
                            entity.setImages(imagePaths);
                            entity.setAccuracy(accuracy);
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            // Without HTML escaping, characters such as < > & = in SSIDs are
                            // written as they are rather than as Unicode escapes.
                            gsonBuilder.disableHtmlEscaping();
                            entity.setWifiList(gsonBuilder.create().toJson(wifiList));
                            AnomalyDao dao = repository.dao;
                            if (dao != null) {
                                // insertPoi's return value is the row id. A returned -1 is handled
                                // the same as a missing DAO.
                                id = dao.insertPoi(entity);
                            } else {
                                id = -1L;
                            }
                        } else {
                            id = -1L;
                        }
                        if (id != -1) {
                            // The row is inserted before these fields are reset, so the next point
                            // starts with empty details and no photos. wifiList is only replaced
                            // at the next onResult.
                            poiName = "";
                            filePath = "";
                            poiId = "";
                            key = "";
                            value = "";
                            imagePaths.clear();
                            // A failure to show the toast is ignored so the upload still starts.
                            try {
                                Toast.makeText(appHelper.context, "Uploading POI...", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                            // Treated as connected when the connectivity check itself fails
                            boolean isConnected = false;
                            try {
                                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                                // Only a fully connected network sets isConnected. A network still
                                // connecting leaves it false and shows the no-network snackbar,
                                // but the row stays inserted.
                                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                                        && connectivityManager.getActiveNetworkInfo().isAvailable()
                                        && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                                    if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
                                        connectivityManager.getActiveNetworkInfo().isFailover();
                                    } else {
                                        isConnected = true;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isConnected = true;
                            }
                            if (isConnected) {
                                Intent intent = new Intent(context, FileUploadService.class);
                                // From API 26 a service started this way must use
                                // startForegroundService; older versions use startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    context.startForegroundService(intent);
                                } else {
                                    context.startService(intent);
                                }
                            } else appHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
                        } else
                            appHelper.showSnackbarResource(binding.getRoot(), R.string.image_add_failure, Gravity.BOTTOM);
                        break;
                    // Back sends the page flag with this class's simple name to the host listener.
                    case R.id.img_back:
                        final Bundle args = new Bundle();
                        args.putString(context.getString(R.string.page_flag), POIListsFragment.class.getSimpleName());
                        listener.onResult(args);
                }
            }
        });
    }

    /**
     * Shows the spinner, then calls checkLocationSettings in the base class.
     */
    public final void startLoading() {
        binding.setIsLoading(true);
        binding.progressBar.avatarView.setAnimating(true);
        checkLocationSettings();
    }

    @Override
    public void onResume() {
        // Logs a screen_view event tagged with the header on every resume.
        super.onResume();
        appHelper.logAnalyticsEvent("screen_view", "POI -" + header);
        // The filter is built and the receiver registered once per attach; onDetach unregisters
        // it when intentFilter is set and clears the filter.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            context.registerReceiver(scanReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Unregistering only when intentFilter is set avoids unregistering a receiver that was
        // never registered, which throws IllegalArgumentException.
        super.onDetach();
        if (intentFilter != null && scanReceiver != null) {
            context.unregisterReceiver(scanReceiver);
            intentFilter = null;
        }
    }
}
