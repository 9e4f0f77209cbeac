/*
 * Screen that walks the user through device power settings that can stop background work. onCreate
 * wires click handling and shows the manufacturer from PowerSaveChecker's shared handler. For each
 * of the power-saving and auto-start actions the checker reports as enabled, onCreate creates a
 * manufacturer handler and shows that handler's note. Clicking either button opens the general
 * system Settings screen, but only when the checker reports that action as not handled. Checker
 * and handler exceptions are printed and swallowed, so the screen may be left partly filled.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.VehicleTypeBaseBinding;
import app.client.core.power.checker.OemHandlerFactory;
import app.device.power.PowerSaveChecker;
import app.client.core.power.oem.OemHandler;
import app.location.permission.BaseLocationActivity;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;

public class BackgroundAlertActivity extends BaseLocationActivity<DetailViewModel, VehicleTypeBaseBinding> implements ClickCallback {
    @Override
    public int getLayoutId() {
        return R.layout.activity_background_alerts;
    }

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                onBackPressed();
                break;
            case R.id.btn_battery_manager:
                try {
                    // Only a false result opens Settings; any exception here is printed and the
                    // click does nothing more.
                    boolean enabled = PowerSaveChecker.isActionHandled(BackgroundAlertActivity.this, PowerSaveChecker.PowerSaveAction.ACTION_POWERSAVING);

                    if (!enabled) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_auto_start:
                try {
                    boolean enabled = PowerSaveChecker.isActionHandled(BackgroundAlertActivity.this, PowerSaveChecker.PowerSaveAction.ACTION_AUTOSTART);

                    if (!enabled) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setClickListener(this);
        binding.setCallback(viewModel);
        try {
            // Reads the static handler that was present before this screen replaces it below. If
            // it is null, the exception skips every step after this one, so neither note is shown.
            String currentPhone = PowerSaveChecker.oemHandler.getManufacturer().toString();
            binding.setCurrentPhone(currentPhone);

            if (PowerSaveChecker.isActionEnabled(BackgroundAlertActivity.this, PowerSaveChecker.PowerSaveAction.ACTION_POWERSAVING)) {
                binding.setHasPhoneNumber(true);
                // Each enabled action creates a fresh handler and stores it in the shared static
                // field, so when both actions are enabled, the auto-start branch replaces the
                // handler set here.
                OemHandler oemHandler = OemHandlerFactory.create();
                PowerSaveChecker.oemHandler = oemHandler;
                // When the factory returns null, the note is set to an empty string instead of
                // being left unset.
                binding.setThirdPartyNote(oemHandler != null ? oemHandler.getPowerSavingNote(this) : "");
            }

            if (PowerSaveChecker.isActionEnabled(BackgroundAlertActivity.this, PowerSaveChecker.PowerSaveAction.ACTION_AUTOSTART)) {
                binding.setShowThirdParty(true);
                OemHandler oemHandler = OemHandlerFactory.create();
                PowerSaveChecker.oemHandler = oemHandler;
                binding.setDescription(oemHandler != null ? oemHandler.getAutoStartNote(this) : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
