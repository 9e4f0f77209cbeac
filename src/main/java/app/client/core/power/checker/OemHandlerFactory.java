package app.client.core.power.checker;

import android.os.Build;

import java.util.Locale;

import app.client.core.power.oem.OemHandler;

/**
 * Picks the handler for this device's manufacturer. The screens are the vendor battery and
 * auto-start pages the language page probes.
 */
public class OemHandlerFactory {

    /**
     * @return the handler for Build.MANUFACTURER, or null when the manufacturer is not known.
     */
    public static OemHandler create() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (manufacturer) {
            case "xiaomi":
            case "redmi":
            case "poco":
                return new OemHandler("Xiaomi")
                        .powerSaving("com.miui.powerkeeper", "com.miui.powerkeeper.ui.PowerHideModeActivity")
                        .powerSaving("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                        .autoStart("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "letv":
            case "lemobile":
                return new OemHandler("Letv")
                        .powerSaving("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity")
                        .autoStart("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            case "huawei":
            case "honor":
                return new OemHandler("Huawei")
                        .powerSaving("com.huawei.systemmanager", "huawei.intent.action.HSM_PROTECTED_APPS")
                        .powerSaving("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
                        .autoStart("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
                        .autoStart("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
            case "oppo":
            case "realme":
                return new OemHandler("Oppo")
                        .powerSaving("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity")
                        .powerSaving("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")
                        .autoStart("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                        .autoStart("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")
                        .autoStart("com.color.oppoguardelf", "com.color.safecenter.permission.startup.StartupAppListActivity")
                        .autoStart("com.color.oppoguardelf", "com.color.safecenter.startupapp.StartupAppListActivity")
                        .autoStart("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
            case "vivo":
                return new OemHandler("Vivo")
                        .powerSaving("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
                        .autoStart("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")
                        .autoStart("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            case "samsung":
                return new OemHandler("Samsung")
                        .powerSaving("com.samsung.android.lool", "com.samsung.android.sm.ACTION_BATTERY")
                        .powerSaving("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
                        .powerSaving("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity")
                        .powerSaving("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity")
                        .powerSaving("com.samsung.memorymanager", "com.samsung.memorymanager.RamActivity");
            case "htc":
                return new OemHandler("HTC")
                        .powerSaving("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity");
            case "asus":
                return new OemHandler("Asus")
                        .powerSaving("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")
                        .powerSaving("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
                        .autoStart("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity");
            case "zte":
                return new OemHandler("ZTE")
                        .powerSaving("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity")
                        .autoStart("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager");
            default:
                return null;
        }
    }
}
