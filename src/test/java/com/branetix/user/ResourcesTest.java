package com.branetix.user;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.NavAction;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.FirebaseOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app resources and manifest that code names without a layout: drawables pinned to the numeric ids
 * the code uses, the animated tick of the success dialog, the three navigation graphs, the placeholder
 * Firebase settings and the manifest entries. The plain Application keeps this test independent of
 * the app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test public void pinnedDrawablesDecode() {
        int[] bitmaps = {2131230873, 2131230874, 2131230875, 2131230890};
        for (int id : bitmaps) {
            Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), id);
            assertNotNull(Integer.toHexString(id), b);
        }
        assertEquals("ic_anomaly_intensity_default", ctx.getResources().getResourceEntryName(2131230875));
        assertEquals("ic_poi_marker", ctx.getResources().getResourceEntryName(2131230890));
        assertEquals("ic_walkthrough_card10", ctx.getResources().getResourceEntryName(2131230940));
        assertNotNull(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_scratch_share));
        for (int id = 2131230936; id <= 2131230949; id++) {
            if (id == 2131230938) continue;
            assertNotNull(ctx.getDrawable(id));
        }
    }

    @Test public void dialogTickIsAnimatable() {
        Context themed = new android.view.ContextThemeWrapper(ctx, R.style.CustomDialog);
        View v = LayoutInflater.from(themed).inflate(R.layout.dialog_registration_success, null);
        Drawable d = ((ImageView) v.findViewById(R.id.img_tick)).getDrawable();
        assertTrue(d instanceof Animatable);
        ((Animatable) d).start();
        assertNotNull(v.findViewById(R.id.txt_ok_got_it));
        assertNotNull(v.findViewById(R.id.txt_dialog_message));
        View f = LayoutInflater.from(themed).inflate(R.layout.listrow_spinner_item, null);
        assertNotNull(f.findViewById(R.id.txt_name));
        LayoutInflater.from(themed).inflate(R.layout.footer_pagination_progress, null);
    }

    static class FakeNav extends Navigator<NavDestination> {
        @Override public NavDestination createDestination() { return new NavDestination(this); }
        @Override public NavDestination navigate(NavDestination d, Bundle a, NavOptions o, Navigator.Extras e) { return d; }
        @Override public boolean popBackStack() { return true; }
    }
    @Navigator.Name("fragment") static class FragNav extends FakeNav {}

    @Test public void graphsInflate() {
        NavigatorProvider p = new NavigatorProvider();
        p.addNavigator(new FragNav());
        p.addNavigator(new androidx.navigation.NavGraphNavigator(p));
        NavInflater inf = new NavInflater(ctx, p);
        NavGraph a = inf.inflate(R.xml.nav_initial_setup);
        assertEquals(R.id.splashFragment, a.getStartDestination());
        assertEquals(R.id.languageSelectionFragment, a.findNode(R.id.splashFragment).getAction(R.id.action_splashFragment_to_languageSelectionFragment).getDestinationId());
        assertNotNull(a.findNode(R.id.backgroundLocationPermissionFragment).getAction(R.id.action_backgroundLocationPermissionFragment_to_activityPermissionFragment));
        NavGraph b = inf.inflate(R.xml.nav_verify_phone);
        assertEquals(R.id.addPhoneFragment, b.getStartDestination());
        NavGraph c = inf.inflate(R.xml.nav_point_of_interest);
        NavDestination start = c.findNode(c.getStartDestination());
        NavAction act = start.getAction(R.id.action_poiearninfofragment_to_POIListsFragment);
        assertEquals(R.id.POIListsFragment, act.getDestinationId());
        assertTrue(c.findNode(R.id.POIListsFragment).getArguments().containsKey("poi_header"));
        assertNotNull(start.getAction(R.id.action_poiearninfofragment_to_POIWalkthroughFragment));
    }

    @Test public void firebaseOptionsFromResources() {
        FirebaseOptions o = FirebaseOptions.fromResource(ctx);
        assertNotNull(o);
        assertEquals("intents-placeholder", o.getProjectId());
        assertTrue(o.getApiKey().matches("\\AA[\\w-]{38}\\z"));
    }

    @Test public void manifest() throws Exception {
        PackageManager pm = ctx.getPackageManager();
        ActivityInfo ai = pm.getActivityInfo(new android.content.ComponentName(ctx, "com.branetix.user.view.activity.ScratchCardActivity"), 0);
        assertEquals(R.style.AppTheme_WithActionBar, ai.theme);
        assertNotNull(pm.getLaunchIntentForPackage("com.branetix.user"));
        assertEquals("com.branetix.user.view.activity.InitialSetUpActivity", pm.getLaunchIntentForPackage("com.branetix.user").getComponent().getClassName());
        String[] langs = ctx.getResources().getStringArray(R.array.language_code);
        assertEquals("en", langs[0]);
        assertTrue(String.format(ctx.getString(R.string.sratch_card_share_text), 5).contains("5"));
    }

    @Test public void libraryStartup() {
        com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.initializeApp(ctx);
        assertNotNull(app);
        // the registrars come from the manifest's ComponentDiscoveryService meta-data
        assertNotNull(com.google.firebase.messaging.FirebaseMessaging.getInstance());
        assertNotNull(com.google.firebase.iid.FirebaseInstanceId.getInstance());
        androidx.work.WorkManager.initialize(ctx, new androidx.work.Configuration.Builder().build());
        androidx.work.WorkManager wm = androidx.work.WorkManager.getInstance(ctx);
        assertNotNull(wm);
    }
}
