package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.branetix.user.repository.local.AppDatabase;
import com.branetix.user.repository.local.entity.POIEntity;
import com.branetix.user.service.FileUploadService;
import com.branetix.user.service.IntentsAnamolyService;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.InitialSetUpActivity;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.activity.SettingsActivity;
import com.branetix.user.view.activity.SignUpActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;
import com.branetix.user.view.activity.VideoPlayActivity;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The dashboard, from the launcher, with the REST stand-in as backend. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    static final String PHONE = "+919876543210";
    String token;

    JsonObject post(String call, String form) throws Exception {
        return post(call, form, token);
    }

    /** Registers the device with the stand-in and stores what IntroRegisterObserver stores. */
    void registered(String vehicleId) throws Exception {
        token = registered("dashboard-test", "push-dashboard");
        prefs().edit().putString("Select your language", "en").putString("vehicle_id", vehicleId).commit();
    }

    /** Verifies the phone with the stand-in (the SMS code read from its network), as ConfirmOtpResponseObserver stores it. */
    void verifiedPhone() throws Exception {
        token = verified(PHONE, token);
        prefs().edit().putString("token", token).putString("phone_number_verified", PHONE).commit();
    }

    /** From the launcher through the splash to the dashboard. */
    static ActivityController<DashboardActivity> dashboard() throws Exception {
        Activity setup = launch().get();
        idle(2500);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        idle(500);
        return controller;
    }

    static Intent nextStarted(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Before
    public void freshBackend() {
        server.pois.clear();
        server.anomalies.removeIf(a -> !a.get("_id").getAsString().startsWith("s"));
        server.driverLocations.clear();
        server.appVersion = "1.15";
        server.updateMandatory = false;
    }

    // Job 1: vehicle type

    @Test
    public void vehiclePickedIsStoredWithTheBackendAndThePickerCloses() throws Exception {
        registered("");
        DashboardActivity activity = dashboard().get();
        RecyclerView list = activity.findViewById(R.id.vehicle_list_recyclerview);
        waitFor(() -> list.getChildCount() == 4);
        assertTrue(shows(list, "Truck"));
        list.getChildAt(1).performClick();
        waitFor(() -> activity.findViewById(R.id.vehicle_type_container).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.vehicle_type_container).getVisibility());
        assertEquals("2", prefs().getString("vehicle_id", ""));
        assertEquals("Truck", post("redeem_details.php?method=REDEEMDETAILS", "").getAsJsonObject("data").get("user_vehicle").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_settings).getVisibility());
    }

    @Test
    public void offlineShowsTheSetupViewAndRetryLoadsTheList() throws Exception {
        registered("");
        online(false);
        DashboardActivity activity = dashboard().get();
        View retry = activity.findViewById(R.id.btn_retry);
        assertTrue(retry.isShown());
        online(true);
        retry.performClick();
        RecyclerView list = activity.findViewById(R.id.vehicle_list_recyclerview);
        waitFor(() -> list.getChildCount() == 4);
        assertFalse(retry.isShown());
        assertTrue(list.isShown());
    }

    // Job 2: map and markers. The Maps host: the map SupportMapFragment hands over once Play
    // services draws it, with the factories MapsInitializer hands their delegates.

    final List<MarkerOptions> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 4, 0, 0);

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    static Object nothing(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }

    void camera(Object update) {
        Object[] args = (Object[]) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) update);
        camera = args[0] instanceof CameraPosition ? (CameraPosition) args[0] : new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0);
    }

    GoogleMap map() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a)));
        BitmapDescriptorFactory.zza(proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCameraPosition": return camera;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": camera(a[0]); return null;
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (p2, m2, a2) -> nothing(m2.getReturnType()));
                case "addMarker":
                    MarkerOptions options = (MarkerOptions) a[0];
                    markers.add(options);
                    return proxy(zzt.class, (p2, m2, a2) -> {
                        if (m2.getName().equals("remove")) markers.remove(options);
                        return nothing(m2.getReturnType());
                    });
                default: return nothing(m.getReturnType());
            }
        }));
    }

    int icons(int drawable) {
        int n = 0;
        for (MarkerOptions m : markers) {
            n += ObjectWrapper.unwrap(m.getIcon().zzb()).equals(drawable) ? 1 : 0;
        }
        return n;
    }

    // The Play services host: the location settings check and the fused location provider.

    final List<LocationCallback> locationRequests = new ArrayList<>();

    void playLocationHost(DashboardActivity activity) {
        activity.settingsClient = settingsSatisfied(activity);
        activity.fusedLocationClient = fusedProvider(activity, locationRequests);
    }

    static LocationResult fix(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        return LocationResult.create(List.of(l));
    }

    static void grantLocation() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** The trip service as Android binds it. */
    static IntentsAnamolyService bindableService() {
        Intent bind = new Intent(context(), IntentsAnamolyService.class);
        IntentsAnamolyService service = Robolectric.buildService(IntentsAnamolyService.class, bind).create().get();
        shadowOf((Application) context()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(context(), IntentsAnamolyService.class), service.onBind(bind));
        return service;
    }

    static JsonObject anomaly(String id, String type, int intensity, double lat, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("_id", id);
        a.addProperty("type", type);
        a.addProperty("status", "active");
        a.addProperty("intencity", intensity);
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        a.addProperty("dir", "N");
        return a;
    }

    @Test
    public void firstFixCentresTheMapAndDrawsNearbyPoisAndAnomalies() throws Exception {
        registered("1");
        grantLocation();
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("id", "1"); poi.put("name", "Petrol pump"); poi.put("key", "amenity"); poi.put("value", "fuel");
        poi.put("lat", 28.6140); poi.put("lon", 77.2091); poi.put("image_url", "");
        server.pois.add(poi);
        server.anomalies.add(anomaly("g1", "speed_gun", 2, 28.6141, 77.2092));
        IntentsAnamolyService service = bindableService();

        ActivityController<DashboardActivity> controller = dashboard();
        DashboardActivity activity = controller.get();
        activity.onMapReady(map());
        playLocationHost(activity);
        controller.pause().resume();
        waitFor(() -> !locationRequests.isEmpty());
        locationRequests.get(0).onLocationResult(fix(28.6139, 77.2090));
        waitFor(() -> markers.size() == 4);

        assertEquals(new LatLng(28.6139, 77.2090), camera.target);
        assertEquals(19f, camera.zoom, 0);
        assertEquals(1, icons(R.drawable.ic_poi_marker));
        assertEquals(2, icons(R.drawable.ic_anomaly_intensity_default));
        assertEquals(1, icons(R.drawable.ic_anomaly_intensity_2));
        assertTrue(markers.stream().anyMatch(m -> m.getTitle().startsWith("Petrol pump")));
        waitFor(() -> !server.driverLocations.isEmpty());
        assertEquals(28.6139, server.driverLocations.get(0)[0], 1e-9);
        assertServiceStarted(IntentsAnamolyService.class);
        assertEquals(service, activity.anomalyService);

        // The trip service's own fix finds a new anomaly; its broadcast redraws the markers.
        server.anomalies.add(anomaly("p9", "pothole", 3, 28.6142, 77.2093));
        service.locationCallback.onLocationResult(fix(28.6139, 77.2090));
        waitFor(() -> markers.size() == 5);
        assertEquals(1, icons(R.drawable.ic_anomaly_intensity_3));
    }

    @Test
    public void withoutATokenTheDashboardSendsTheUserBackToSetup() throws Exception {
        prefs().edit().putBoolean("is_device_registered", true).putString("vehicle_id", "1").commit();
        DashboardActivity activity = dashboard().get();
        nextStarted(activity, InitialSetUpActivity.class);
    }

    // Job 3: earnings sheet

    static void expandSheet(DashboardActivity activity) throws InterruptedException {
        BottomSheetBehavior.from(activity.binding.bottomSheet.sheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        idle(500);
    }

    void addedPoi(String user) {
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("id", "7"); poi.put("user", user); poi.put("name", "Dhaba"); poi.put("key", "amenity"); poi.put("value", "restaurant");
        poi.put("lat", 10.0); poi.put("lon", 10.0); poi.put("rate", 5.0);
        poi.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        server.pois.add(poi);
    }

    @Test
    public void verifiedPhoneSeesTheEarningsTheBackendComputed() throws Exception {
        registered("1");
        verifiedPhone();
        addedPoi(PHONE);
        DashboardActivity activity = dashboard().get();
        expandSheet(activity);
        RecyclerView cards = activity.findViewById(R.id.poi_summary_list);
        RecyclerView months = activity.findViewById(R.id.monthly_earnings_list);
        waitFor(() -> cards.getChildCount() == 2 && months.getChildCount() == 2);
        assertTrue(shows(cards, activity.getString(R.string.today_s_pois_earnings)));
        assertTrue(shows(cards, activity.getString(R.string.poi_summary)));
        assertTrue(shows(cards, activity.getString(R.string.remaining_pois, 4)));
        assertTrue(shows(months, activity.getString(R.string.adding_pois)));
        assertTrue(shows(activity.findViewById(R.id.txt_poi_earnings), "Rs. 5"));
        assertFalse(activity.findViewById(R.id.btn_create_my_profile).isShown());
    }

    @Test
    public void withoutAVerifiedPhoneTheSheetOffersVerificationAndLoadsAfterIt() throws Exception {
        registered("1");
        addedPoi(PHONE);
        ActivityController<DashboardActivity> controller = dashboard();
        DashboardActivity activity = controller.get();
        expandSheet(activity);
        View create = activity.findViewById(R.id.btn_create_my_profile);
        assertTrue(create.isShown());
        create.performClick();
        Intent verify = nextStarted(activity, VerifyPhoneActivity.class);
        controller.pause().stop();
        verifiedPhone();
        shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, null);
        controller.restart().start().resume();
        expandSheet(activity);
        RecyclerView months = activity.findViewById(R.id.monthly_earnings_list);
        waitFor(() -> months.getChildCount() == 2);
        assertTrue(shows(activity.findViewById(R.id.txt_poi_earnings), "Rs. 5"));
        assertFalse(create.isShown());
    }

    @Test
    public void offlineTheSheetSaysSo() throws Exception {
        registered("1");
        verifiedPhone();
        DashboardActivity activity = dashboard().get();
        online(false);
        expandSheet(activity);
        assertTrue(shows(activity.binding.getRoot(), activity.getString(R.string.no_network_connection)));
    }

    // Job 4: news

    @Test
    public void newsTickerAndDialogPageThreePostsAtATime() throws Exception {
        registered("1");
        DashboardActivity activity = dashboard().get();
        View strip = activity.findViewById(R.id.news_container);
        assertTrue(shows(strip, "New highway toll rules | Diesel prices this week | Driving safely in the rain"));
        strip.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.newsrecyclerview) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.newsrecyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.scrollBy(0, 5000);
        idle(1000);
        assertEquals(4, list.getAdapter().getItemCount());
        list.scrollToPosition(3);
        idle(200);
        View post = list.findViewHolderForAdapterPosition(3).itemView;
        post.findViewById(R.id.img_play).performClick();
        assertEquals("tyreVid42", nextStarted(activity, VideoPlayActivity.class).getStringExtra("youtube_video_id"));
        post.findViewById(R.id.img_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("*Tyre care on long hauls*\n\nCheck pressure every morning."));
        assertTrue(text, text.contains("https://www.youtube.com/embed/tyreVid42?rel=0"));
    }

    @Test
    public void anEmptyFirstNewsPageSaysNoRecords() throws Exception {
        registered("1");
        prefs().edit().putString("Select your language", "hi").commit();
        DashboardActivity activity = dashboard().get();
        activity.findViewById(R.id.news_container).performClick();
        waitFor(() -> shows(activity.binding.getRoot(), activity.getString(R.string.no_records)));
        assertTrue(shows(activity.binding.getRoot(), activity.getString(R.string.no_records)));
    }

    // Job 5: buttons

    static void assertStarted(DashboardActivity activity, Class<?> type, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started, expected " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void buttonsOpenVerificationProfileOrPoiScreensAsThePhoneStateSays() throws Exception {
        registered("1");
        DashboardActivity activity = dashboard().get();
        activity.findViewById(R.id.fab_profile).performClick();
        assertStarted(activity, VerifyPhoneActivity.class, 235);
        activity.findViewById(R.id.fab_add_poi).performClick();
        assertStarted(activity, VerifyPhoneActivity.class, 238);
        verifiedPhone();
        activity.findViewById(R.id.fab_profile).performClick();
        nextStarted(activity, SignUpActivity.class);
        activity.findViewById(R.id.fab_add_incident).performClick();
        assertStarted(activity, SignUpActivity.class, 238);
        prefs().edit().putBoolean("profile_created", true).commit();
        activity.findViewById(R.id.fab_add_incident).performClick();
        assertEquals(activity.getString(R.string.incident), nextStarted(activity, PointOfInterestActivity.class).getStringExtra("poi_type"));
        activity.findViewById(R.id.fab_settings).performClick();
        nextStarted(activity, SettingsActivity.class);

        expandSheet(activity);
        activity.onBackPressed();
        idle(500);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.binding.bottomSheet.sheetLayout).getState());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Job 6: redeem details

    @Test
    public void anotherServerVersionAsksForAnUpdateAndTheBackendsSettingsAreStored() throws Exception {
        server.appVersion = "1.16";
        server.updateMandatory = true;
        registered("1");
        DashboardActivity activity = dashboard().get();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(3, prefs().getInt("poi_image_count", 0));
        assertTrue(prefs().getString("api_metadata", "").contains("upload/locations"));
        assertEquals(200, activity.poiRadius);
        assertEquals(500, activity.anomalyRadius);
    }

    // Job 7: pending uploads

    @Test
    public void queuedPoisStartTheUploadServiceWhenTheNetworkReturns() throws Exception {
        registered("1");
        AppDatabase db = Room.databaseBuilder(context(), AppDatabase.class, "intents.db").allowMainThreadQueries().build();
        POIEntity poi = new POIEntity();
        poi.setPoiId("11");
        poi.setImages(new ArrayList<>(List.of("/poi.jpg")));
        db.anomalyDao().insertPoi(poi);
        db.close();
        online(false);
        DashboardActivity activity = dashboard().get();
        online(true);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        idle(1000);
        assertServiceStarted(FileUploadService.class);
    }

    static void assertServiceStarted(Class<?> type) {
        Intent started;
        do {
            started = shadowOf((Application) context()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " not started", started);
        } while (!started.getComponent().getClassName().equals(type.getName()));
    }
}
