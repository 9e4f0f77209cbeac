package com.branetix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.branetix.user.service.FileUploadService;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.fragment.POIListsFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.location.permission.BaseLocationFragment;

/** The POI screens reached from the dashboard's add-POI / add-incident buttons. */
@RunWith(RobolectricTestRunner.class)
public class PoiTest extends AppTestBase {

    private static final String PHONE = "+919876543210";

    /** A registered device with a verified phone and a profile, stored as the app's observers store them. */
    @Before
    public void registered() throws Exception {
        server.pois.clear();
        String token = verified(PHONE, registered("poi-test", "push-poi-test"));
        prefs().edit().putString(string(R.string.token), token)
                .putString(string(R.string.phone_number_verified), PHONE).putBoolean(string(R.string.profile_created), true)
                .putString(string(R.string.vehicle_id), "2").putString(string(R.string.vehicle_type), "Truck")
                .putString(string(R.string.select_your_language), "en").commit();
    }

    @Test
    public void earnInfoCloseLeavesAndYesOpensWalkthrough() throws Exception {
        Activity poi = openPoi(R.id.fab_add_poi);
        click(poi, string(R.string.close));
        assertTrue(poi.isFinishing());
        assertFalse(prefs().getBoolean(string(R.string.poi_earn_shown), false));

        poi = openPoi(R.id.fab_add_poi);
        click(poi, string(R.string.yes_i_want_to_help));
        assertTrue(prefs().getBoolean(string(R.string.poi_earn_shown), false));
        assertTrue(shows(poi, string(R.string.poi_walktrough_banned_title)));
    }

    @Test
    public void walkthroughEndsOnTheListAndIsShownOnce() throws Exception {
        Activity poi = openPoi(R.id.fab_add_incident);
        click(poi, string(R.string.yes_i_want_to_help));
        for (int card = 1; card < 10; card++) {
            click(poi, string(R.string.next));
        }
        assertTrue(shows(poi, string(R.string.poi_walkthrough_screen10_reason)));
        click(poi, string(R.string.ok_got_it));
        assertTrue(prefs().getBoolean(string(R.string.poi_walkthrough_shown), false));
        assertTrue(page(poi) instanceof POIListsFragment);
        assertTrue(shows(poi, string(R.string.incident)));

        assertTrue(page(openPoi(R.id.fab_add_incident)) instanceof POIListsFragment);
    }

    @Test
    public void listAsksPermissionTakesOneFixAndShowsTheBackendsTypes() throws Exception {
        seenWalkthrough();
        Activity poi = openPoi(R.id.fab_add_poi);
        grantLocation(poi);
        fix(poi, false);
        waitFor(() -> shows(poi, "Petrol pump"));
        assertTrue(shows(poi, "Dhaba"));
        assertFalse(shows(poi, "Accident"));
    }

    @Test
    public void listDeniedExplainsWhyItNeedsLocation() throws Exception {
        seenWalkthrough();
        Activity poi = openPoi(R.id.fab_add_poi);
        ShadowActivity.PermissionsRequest request = shadowOf(poi).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        poi.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(100);
        AlertDialog dialog = ((BaseLocationFragment<?, ?>) page(poi)).locationPermissionDialog;
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), string(R.string.permission_required)));
    }

    @Test
    public void listRefusesAMockFix() throws Exception {
        seenWalkthrough();
        Activity poi = openPoi(R.id.fab_add_poi);
        grantLocation(poi);
        fix(poi, true);
        waitFor(() -> shows(poi, string(R.string.current_location_not_available)));
        assertTrue(shows(poi, string(R.string.current_location_not_available)));
    }

    @Test
    public void listOfflineShowsTheMessage() throws Exception {
        seenWalkthrough();
        Activity poi = openPoi(R.id.fab_add_poi);
        grantLocation(poi);
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        fix(poi, false);
        assertTrue(shows(poi, string(R.string.no_network_connection)));
    }

    @Test
    public void listRefusedShowsTheBackendsMessage() throws Exception {
        seenWalkthrough();
        prefs().edit().putString(string(R.string.select_your_language), "").commit();
        Activity poi = openPoi(R.id.fab_add_poi);
        grantLocation(poi);
        fix(poi, false);
        waitFor(() -> shows(poi, "Language code is required"));
        assertTrue(shows(poi, "Language code is required"));
    }

    @Test
    public void photosAreTaggedQueuedAndUploadedForTheirEarnings() throws Exception {
        Activity poi = photographPoi();
        click(poi, string(R.string.not_now));
        assertEquals("Uploading POI...", ShadowToast.getTextOfLatestToast());
        upload(shadowOf(poi.getApplication()).getNextStartedService());
        assertEquals(String.format(string(R.string.poi_success_noti_message), 5), notification());
        Map<String, Object> added = server.pois.get(0);
        assertEquals("Petrol pump", added.get("name"));
        assertEquals("fuel", added.get("value"));
        assertEquals(12.9716, (Double) added.get("lat"), 1e-6);
        assertEquals(8.0, (Double) added.get("accuracy"), 1e-6);
        assertTrue(String.valueOf(added.get("wifidata")).contains("depot-wifi"));
        List<?> images = (List<?>) added.get("images");
        assertEquals(2, images.size());
        double[] tagged = new ExifInterface(new ByteArrayInputStream((byte[]) images.get(0))).getLatLong();
        assertEquals(77.5946, tagged[1], 1e-4);
        assertEquals(0, photos().length);
    }

    @Test
    public void offlineThePoiStaysQueuedUntilTheNetworkReturns() throws Exception {
        Activity poi = photographPoi();
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        click(poi, string(R.string.not_now));
        assertTrue(shows(poi, string(R.string.no_network_connection)));
        assertNull(shadowOf(poi.getApplication()).getNextStartedService());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, online));
        waitFor(() -> shadowOf(poi.getApplication()).peekNextStartedService() != null);
        upload(shadowOf(poi.getApplication()).getNextStartedService());
        assertEquals(1, server.pois.size());
    }

    @Test
    public void uploadOfflineRefusedOrUnansweredEndsWithTheError() throws Exception {
        Activity poi = photographPoi();
        click(poi, string(R.string.not_now));
        Intent start = shadowOf(poi.getApplication()).getNextStartedService();
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        upload(start);
        assertEquals(string(R.string.no_network_connection), notification());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        Map<String, Object> other = new HashMap<>(Map.of("value", "fuel", "lat", 12.9716, "lon", 77.5946));
        server.pois.add(other);
        upload(start);
        assertEquals("This place was already added", notification());
        assertEquals(2, photos().length);

        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            upload(start);
            assertEquals("Failed to upload please try after sometime", notification());
        } finally {
            server.start(port);
        }
    }

    // ---------------------------------------------------------------------------------------

    /**
     * Walks from the launcher to a photographed POI: the list, the "Petrol pump" type, two photos from
     * the camera and one Wi-Fi scan.
     */
    private Activity photographPoi() throws Exception {
        seenWalkthrough();
        Activity poi = openPoi(R.id.fab_add_poi);
        grantLocation(poi);
        fix(poi, false);
        waitFor(() -> shows(poi, "Petrol pump"));
        ScanResult network = new ScanResult();
        network.SSID = "depot-wifi";
        network.BSSID = "02:00:00:00:01:00";
        network.frequency = 2412;
        network.level = -50;
        shadowOf((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(network));
        ((View) find(poi.getWindow().getDecorView(), "Petrol pump").getParent()).performClick();
        context().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        // a fix before the camera returns leaves the list until there is a photo
        fix(poi, false);
        assertFalse(shows(poi, string(R.string.take_another_photo)));
        takePhoto(poi);
        fix(poi, false);
        click(poi, string(R.string.yes));
        takePhoto(poi);
        return poi;
    }

    /** The camera app writes a picture where the picker asked and the picker returns its path. */
    private static void takePhoto(Activity poi) throws Exception {
        Intent camera = shadowOf(poi).getNextStartedActivity();
        File dir = new File(camera.getStringExtra("extra.save_directory"));
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(poi).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, photo.getPath()));
        idle(100);
    }

    /** The host starts the upload service with the app's intent; its result is the notification. */
    private static void upload(Intent start) throws InterruptedException {
        assertEquals(FileUploadService.class.getName(), start.getComponent().getClassName());
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        ServiceController<FileUploadService> service = Robolectric.buildService(FileUploadService.class, start).create().startCommand(0, 1);
        waitFor(() -> notification() != null);
        service.destroy();
    }

    private static File[] photos() {
        File[] files = new File(context().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "POI").listFiles();
        return files != null ? files : new File[0];
    }

    private static String notification() {
        Notification n = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void seenWalkthrough() {
        prefs().edit().putBoolean(string(R.string.poi_earn_shown), true).putBoolean(string(R.string.poi_walkthrough_shown), true).commit();
    }

    /**
     * The host asks the user, who allows location; the answer goes back to the list, which checks the
     * settings and asks the fused provider for fixes (both played here).
     */
    private static void grantLocation(Activity poi) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(poi).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(poi.getApplication()).grantPermissions(request.requestedPermissions);
        List<LocationCallback> requested = new ArrayList<>();
        BaseLocationFragment<?, ?> list = (BaseLocationFragment<?, ?>) page(poi);
        list.settingsClient = settingsSatisfied(poi);
        list.locationClient = fusedProvider(poi, requested);
        int[] granted = new int[request.requestedPermissions.length];
        poi.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle(100);
        assertEquals(Arrays.asList(list.locationCallback), requested);
    }

    /** The fused location provider hands one fix to the screen's callback. */
    private static void fix(Activity poi, boolean mock) throws InterruptedException {
        Location location = new Location("fused");
        location.setLatitude(12.9716);
        location.setLongitude(77.5946);
        location.setAccuracy(8f);
        location.setMock(mock);
        ((BaseLocationFragment<?, ?>) page(poi)).locationCallback.onLocationResult(LocationResult.create(Arrays.asList(location)));
        idle(100);
    }

    /** From the launcher to the dashboard, then a tap on the given add button opens the POI screen. */
    private Activity openPoi(int button) throws Exception {
        Activity launcher = launch().get();
        idle(2500);
        Activity dashboard = next(launcher);
        dashboard.findViewById(button).performClick();
        Activity poi = next(dashboard);
        assertTrue(poi instanceof PointOfInterestActivity);
        idle(100);
        return poi;
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static String string(int id) {
        return context().getString(id);
    }
}
