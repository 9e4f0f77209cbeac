/*
 * Shows and stores the user's alert settings and links to the vehicle picker and the background
 * alert screen. onCreate reads the saved preferences into the bound StepViewModel, and onClick
 * writes them back. Choosing a restricted option (intelligent, adaptive, night only) saves its
 * flag at once. Choosing an "always" or "standard" option only opens a confirmation dialog.
 * onResult is the callback that puts a returned value into the displayed vehicle name.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import androidx.databinding.ObservableBoolean;

import app.dashboard.listeners.VoiceAlertToggleListener;
import app.device.power.PowerSaveChecker;
import app.location.permission.BaseLocationActivity;
import app.ui.binding.TransferFormBinding;
import app.ui.callback.ClickCallback;
import app.ui.callback.Marker;
import app.ui.callback.TripleStringCallback;
import app.ui.handler.VehicleSelectionFragment;
import app.vehicle.viewmodel.StepViewModel;

/**
 * The activity passes itself as the click handler for the layout, as the listener for the
 * confirmation dialogs and as the string result callback.
 */
public class SettingsActivity extends BaseLocationActivity<StepViewModel, TransferFormBinding>
        implements ClickCallback, Marker, TripleStringCallback {

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onForegroundLocationGranted() {
    }

    @Override
    public void onResult(String s, String s1, String error) {
        // Only the third argument is used; it replaces the vehicle name shown in the layout, and
        // the first two are ignored.
        binding.setVehicleName(error);
    }

    @Override
    public Class<StepViewModel> getViewModelClass() {

        return StepViewModel.class;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the clicked view's id; ids not listed below do nothing.
        int id = v.getId();
        if (id == R.id.layout_back) {
            onBackPressed();

        } else if (id == R.id.rbtn_alert_frequency_intelligent) {
            // Selecting the restricted variant stores true for its flag directly, with no
            // confirmation; onCreate later maps that true back to step value 0.
            preferences.putBoolean(getString(R.string.alert_frequency_intelligent_enabled), true);
        } else if (id == R.id.rbtn_alert_frequency_always) {
            // No preference is written on this path; the dialog gets this button's id and this
            // activity as its listener, so its outcome is handled outside onClick.
            permissionHelper.showConfirmDialog(
                    this,
                    getString(R.string.alert_generic_enabled_info),
                    R.id.rbtn_alert_frequency_always,
                    this
            );
        } else if (id == R.id.rbtn_alert_range_adaptive) {
            preferences.putBoolean(getString(R.string.alert_range_adaptive_enabled), true);
        } else if (id == R.id.rbtn_alert_range_standard) {
            permissionHelper.showConfirmDialog(
                    this,
                    getString(R.string.alert_generic_enabled_info),
                    R.id.rbtn_alert_range_standard,
                    this
            );
        } else if (id == R.id.rbtn_alert_timings_night_only) {
            preferences.putBoolean(getString(R.string.alert_timing_night_only_enabled), true);
        } else if (id == R.id.rbtn_alert_timings_always) {
            permissionHelper.showConfirmDialog(
                    this,
                    getString(R.string.alert_generic_enabled_info),
                    R.id.rbtn_alert_timings_always,
                    this
            );
        } else if (id == R.id.rbtn_alert_speeds_adaptive) {
            preferences.putBoolean(getString(R.string.alert_speed_adaptive_enabled), true);
        } else if (id == R.id.rbtn_alert_speeds_always) {
            permissionHelper.showConfirmDialog(
                    this,
                    getString(R.string.alert_generic_enabled_info),
                    R.id.rbtn_alert_speeds_always,
                    this
            );
        } else if (id == R.id.layout_vehicle_ype) {

            // Opens the vehicle picker as a dialog with an empty argument bundle, under a fixed
            // fragment tag.
            VehicleSelectionFragment fragment = new VehicleSelectionFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "VehicleSelectionFragment");

        } else if (id == R.id.layout_enable_background_alerts) {
            Intent intent = new Intent(getApplicationContext(), BackgroundAlertActivity.class);
            startActivity(intent);
            // Must follow startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
        // Reads the underlying preferences with a fallback: if no selected vehicle name is stored,
        // the stored vehicle type string is shown instead.
        String selectedVehicleName = preferences.preferences.getString(
                getString(R.string.selected_vehicle_name),
                preferences.getString(getString(R.string.vehicle_type))
        );

        binding.setVehicleName(selectedVehicleName);
        // The view model's loadingEvent flag holds the voice alert toggle state here; voice alerts
        // count as on when nothing is stored.
        ObservableBoolean voiceAlert = viewModel.loadingEvent;
        boolean voiceAlertEnabled = preferences.getBoolean(getString(R.string.enable_voice_alert), true);
        voiceAlert.set(voiceAlertEnabled);

        // Each step value is 1 when its flag is false and 0 when it is true. Night only defaults
        // to false, so a fresh install gets stepOne = 1. The other three flags default to true, so
        // stepTwo to stepFour start at 0.
        viewModel.stepOne.set(!preferences
                                   .getBoolean(getString(R.string.alert_timing_night_only_enabled), false) ? 1 : 0);
        viewModel.stepTwo.set(!preferences.getBoolean(getString(R.string.alert_frequency_intelligent_enabled),
                                                  true
        ) ? 1 : 0);
        viewModel.stepThree.set(!preferences.getBoolean(getString(R.string.alert_range_adaptive_enabled),
                                                    true
        ) ? 1 : 0);
        viewModel.stepFour.set(!preferences.getBoolean(getString(R.string.alert_speed_adaptive_enabled),
                                                   true
        ) ? 1 : 0);

        // The listener is attached after voiceAlert is set from preferences, so the initial value
        // is in place before toggle changes reach the listener.
        binding.anonymousToggle.setOnCheckedChangeListener(new VoiceAlertToggleListener(this));

        // The background alert entry is flagged as required when either the power saving or the
        // autostart action is available on this device; otherwise the binding value is left
        // unchanged.
        if (PowerSaveChecker.isActionAvailable(this,
                                     PowerSaveChecker.PowerSaveAction.ACTION_POWERSAVING
        ) || PowerSaveChecker.isActionAvailable(this, PowerSaveChecker.PowerSaveAction.ACTION_AUTOSTART)) {
            binding.setBackgroundAlertRequired(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
