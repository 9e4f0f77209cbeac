/*
 * Hosts the first-run flow as a navigation graph and routes between its fragments. Fragments
 * report back through onResult with a page flag naming the sender, and permission pages add an
 * action of "back" or "next". A device already marked as registered skips the flow from the splash
 * page. The permission callbacks move from foreground location to background location on Android
 * 10 and later, then to activity recognition. Activity-recognition grant or denial, and every
 * location callback below Android 10, goes to navigateToDashboard, which finishes this activity.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.branetix.user.R;

import app.ui.binding.BaseScreenBinding;
import app.ui.callback.BundleCallback;
import app.location.permission.BaseLocationActivity;
import app.vehicle.viewmodel.DetailViewModel;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

public class InitialSetUpActivity extends BaseLocationActivity<DetailViewModel, BaseScreenBinding> implements BundleCallback {
    public NavController navController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_initial_setup;
    }

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    }

    @Override
    public void onResult(Bundle bundle) {
        // A missing page flag defaults to "", which matches no case, so the bundle is ignored.
        switch (bundle.getString(getString(R.string.page_flag), "")) {
            case "LanguageSelectionFragment":
                navController.navigate(new ActionOnlyNavDirections(R.id.action_languageSelectionFragment_to_introFragment));
                break;
            case "IntroFragment":
                // The flag extra must be present, since a null flag throws here. A
                // case-insensitive match with the terms-and-conditions string opens the web view;
                // any other value opens the location permission page.
                if (bundle.getString(getString(R.string.flag)).equalsIgnoreCase(getString(R.string.terms_and_conditions)))
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_introFragment_to_webViewFragment));
                else
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_introFragment_to_locationPermissionFragment));
                break;
            case "SplashFragment":
                // A registered device goes straight to the dashboard, skipping language selection
                // and all permission pages.
                if (preferences.getBoolean(getString(R.string.is_device_registered))) {
                    navigateToDashboard();
                } else navController.navigate(new ActionOnlyNavDirections(R.id.action_splashFragment_to_languageSelectionFragment));
                break;
            case "WebViewFragment":
                navController.popBackStack();
                break;
            case "LocationPermissionFragment":
                // Any other action, including null, leaves the current page in place.
                String action = bundle.getString(getString(R.string.key_action));
                if (action != null && action.equalsIgnoreCase("back"))
                    navController.popBackStack();
                else if (action != null && action.equalsIgnoreCase("next"))
                    checkForegroundLocationPermission();
                break;
            case "ActivityPermissionFragment":
                action = bundle.getString(getString(R.string.key_action));
                if (action != null && action.equalsIgnoreCase("back"))
                    navController.popBackStack();
                else if (action != null && action.equalsIgnoreCase("next"))
                    checkActivityRecognitionPermission();
                break;
            case "BackgroundLocationPermissionFragment":
                action = bundle.getString(getString(R.string.key_action));
                if (action != null && action.equalsIgnoreCase("back"))
                    navController.popBackStack();
                else if (action != null && action.equalsIgnoreCase("next")) {
                    // Below Android 10 no background-location request is made, and "next" goes
                    // straight to the dashboard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        checkBackgroundLocationPermission();
                    } else navigateToDashboard();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the "Intro" screen view on every resume, not only on first creation.
        permissionHelper.logAnalyticsEvent("screen_view", "Intro");
    }

    @Override
    public void onForegroundLocationGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // When background location is already held, the background page is skipped and the
            // flow goes straight to the activity permission page.
            if (hasBackgroundLocationPermission())
                navController.navigate(new ActionOnlyNavDirections(R.id.action_locationPermissionFragment_to_activityPermissionFragment));
            else
                navController.navigate(new ActionOnlyNavDirections(R.id.action_locationPermissionFragment_to_backgroundLocationPermissionFragment));
        } else navigateToDashboard();

    }

    @Override
    public void onForegroundLocationDenied() {
        // Denial still moves on to the activity permission page, so refusing location does not
        // block setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            navController.navigate(new ActionOnlyNavDirections(R.id.action_locationPermissionFragment_to_activityPermissionFragment));
        else navigateToDashboard();
    }

    @Override
    public void onBackgroundLocationGranted() {
        // Grant and denial take the same route, so the background-location answer never changes
        // where setup goes next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            navController.navigate(new ActionOnlyNavDirections(R.id.action_backgroundLocationPermissionFragment_to_activityPermissionFragment));
        else navigateToDashboard();
    }

    @Override
    public void onBackgroundLocationDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            navController.navigate(new ActionOnlyNavDirections(R.id.action_backgroundLocationPermissionFragment_to_activityPermissionFragment));
        else navigateToDashboard();
    }

    @Override
    public void onActivityRecognitionGranted() {
        navigateToDashboard();
    }

    @Override
    public void onActivityRecognitionDenied() {
        navigateToDashboard();
    }

    /**
     * Calling finish() removes setup from the back stack, so pressing back on the dashboard does
     * not return here.
     */
    public final void navigateToDashboard() {
        startActivity(new Intent(InitialSetUpActivity.this, DashboardActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        finish();
    }

}
