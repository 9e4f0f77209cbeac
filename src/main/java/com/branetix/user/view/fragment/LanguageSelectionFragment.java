/*
 * Lets the user pick an app language from the language_code resource array, applies and saves the
 * choice, and then hands control back to the host listener. On view creation, the saved code is
 * turned into its index in that array and stored in the view model's counter. If no code is saved,
 * the device locale's language is used instead. The bound layout works on that counter, and the
 * click handler reads it back as an index. On the first pass, the click may show a dialog pointing
 * to a device battery or autostart screen. In that case navigateNext runs from the dialog's
 * buttons instead of right away.
 */
package com.branetix.user.view.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.LanguageBinding;
import app.common.BatteryOptClickListener;
import app.common.BatteryOptConfirmListener;
import app.common.ConfirmHost;
import app.common.DialogHost;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.CounterViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class LanguageSelectionFragment extends BaseLocationFragment<CounterViewModel, LanguageBinding> {

    public static final int initialIndex = 0;


    @Override public Class<CounterViewModel> getViewModelClass() {
        return CounterViewModel.class;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_language_selection;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference key is itself a string resource. When nothing is stored yet,
        // Locale.getDefault().getLanguage() supplies the device locale's lowercase language code
        // as the fallback.
        String CurrentLanguage = preferences.preferences.getString(context.getString(R.string.select_your_language),Locale.getDefault().getLanguage());
        ArrayList<String> LanguageCodeArray=new ArrayList<>( Arrays.asList(getResources().getStringArray(R.array.language_code)));
        // A code the array does not list falls back to index 0, the first entry. For example, with
        // an array of ["en","hi"], a current value of "hi" gives 1 and "fr" gives 0.
        int index = (LanguageCodeArray.contains(CurrentLanguage)) ? LanguageCodeArray.indexOf(CurrentLanguage) : 0;
        // The counter is set before the view model is bound, so the layout shows the preselected
        // entry as soon as it binds.
        viewModel.counter.set(index);

        binding.setViewModel(viewModel);

        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View v) {
                String[] languageCodes = getResources().getStringArray(R.array.language_code);
                // The counter is used directly as an index into the same array, so it must stay
                // within 0 to length minus 1. Anything in the layout that changes it has to keep
                // that range, or this line throws ArrayIndexOutOfBoundsException.
                String selectedLang = languageCodes[viewModel.counter.get().intValue()];
                // The language is applied before it is saved. The saved code is what the next
                // onViewCreated reads to preselect the entry.
                appHelper.setLanguage(context,selectedLang);

                preferences.saveString(context.getString(R.string.select_your_language), selectedLang);

                // The battery prompt is considered only while this flag does not read true. Once a
                // dialog button sets it, later clicks go straight to navigateNext.
                if (!preferences.getBoolean(context.getString(R.string.user_alerted_for_battery_opt))) {
                    // This local variable shadows the fragment's context field for the rest of the
                    // branch, so the package lookup and the dialog builder both use getContext().
                    Context context = getContext();
                    // Stays null unless a listed component resolves, and a null dialog sends the
                    // flow to navigateNext without a prompt.
                    AlertDialog dialog = null;
                    // Either button of the battery dialog counts as alerted, and the flow goes on.
                    DialogHost dHost = new DialogHost() {
                        @Override
                        public void onDialogClick() {
                            preferences.putBoolean2(getString(R.string.user_alerted_for_battery_opt), true);
                            navigateNext();
                        }
                    };
                    ConfirmHost cHost = new ConfirmHost() {
                        @Override
                        public void onConfirmClick() {
                            preferences.putBoolean2(getString(R.string.user_alerted_for_battery_opt), true);
                            navigateNext();
                        }
                    };

                    // Candidate vendor components are tried in list order. Several packages appear
                    // more than once with different activities, so the position in this list
                    // decides which one is used when more than one would resolve.
                    ArrayList<ComponentName> componentNames = new ArrayList<>();
                    componentNames.add(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerHideModeActivity"));
                    componentNames.add(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                    componentNames.add(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    componentNames.add(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"));
                    componentNames.add(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                    componentNames.add(new ComponentName("com.huawei.systemmanager", "huawei.intent.action.HSM_PROTECTED_APPS"));
                    componentNames.add(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    componentNames.add(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    componentNames.add(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));
                    componentNames.add(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                    componentNames.add(new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
                    componentNames.add(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    componentNames.add(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
                    componentNames.add(new ComponentName("com.color.oppoguardelf", "com.color.safecenter.permission.startup.StartupAppListActivity"));
                    componentNames.add(new ComponentName("com.color.oppoguardelf", "com.color.safecenter.startupapp.StartupAppListActivity"));
                    componentNames.add(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"));
                    componentNames.add(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                    componentNames.add(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"));
                    componentNames.add(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    componentNames.add(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ACTION_BATTERY"));
                    componentNames.add(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"));
                    componentNames.add(new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity"));
                    componentNames.add(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"));
                    componentNames.add(new ComponentName("com.samsung.memorymanager", "com.samsung.memorymanager.RamActivity"));
                    componentNames.add(new ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"));
                    componentNames.add(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"));
                    componentNames.add(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"));
                    componentNames.add(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"));
                    componentNames.add(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
                    componentNames.add(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));

                    // first vendor battery/autostart screen that resolves on this device
                    ComponentName batteryOptimize = null;
                    for (ComponentName componentName : componentNames) {
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        // resolveActivity with MATCH_DEFAULT_ONLY returns null when no matching
                        // activity is available for this intent. Only a component the device can
                        // launch is chosen, and the loop stops at the first one found.
                        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            batteryOptimize = componentName;
                            break;
                        }
                    }

                    if (batteryOptimize != null) {
                        // The negative button gets a listener built from cHost, and the positive
                        // button gets one built from dHost plus the context. Both hosts' callbacks
                        // set the same flag and call navigateNext.
                        dialog = new AlertDialog.Builder(context)
                                .setTitle(R.string.dialog_battery_title)
                                .setMessage(R.string.dialog_battery_message)
                                .setNegativeButton(R.string.dialog_battery_button_negative, new BatteryOptConfirmListener(cHost))
                                .setPositiveButton(R.string.dialog_battery_button_positive, new BatteryOptClickListener(dHost, context))
                                .create();
                    }
                    // A shown dialog leaves navigation to its button callbacks. Without a dialog,
                    // the flow continues at once, so a device with no listed screen is not held on
                    // this page.
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        navigateNext();
                    }

                } else {
                    navigateNext();
                }

            }
        });
    }

    /**
     * Reports completion with only the page flag, set to this class's simple name, so the listener
     * can tell which step finished. Unlike LocationPermissionFragment, no key_action entry is
     * added.
     */
    private void navigateNext() {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.page_flag), LanguageSelectionFragment.class.getSimpleName());
        listener.onResult(bundle);
    }
}
