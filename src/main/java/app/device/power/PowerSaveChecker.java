package app.device.power;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.client.core.power.checker.OemHandlerFactory;
import app.client.core.power.oem.OemHandler;

/**
 * Finds and opens the manufacturer's power-saving or auto-start screen for this app, when the
 * device has one.
 */
public class PowerSaveChecker {

    public enum PowerSaveAction {
        ACTION_POWERSAVING,
        ACTION_AUTOSTART
    }

    /**
     * handler of the current device's manufacturer; null when the manufacturer has no known screen.
     */
    public static OemHandler oemHandler = OemHandlerFactory.create();

    /**
     * @return true if the device has a screen for the action.
     */
    public static boolean isActionAvailable(Context context, PowerSaveAction action) {
        return findIntent(context, action) != null;
    }

    public static boolean isActionEnabled(Context context, PowerSaveAction action) {
        return isActionAvailable(context, action);
    }

    /**
     * Opens the device's screen for the action.
     *
     * @return true if a screen was started, false if the device has none.
     */
    public static boolean isActionHandled(Context context, PowerSaveAction action) {
        Intent intent = findIntent(context, action);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean isActive(Context context, PowerSaveAction action) {
        return isActionHandled(context, action);
    }

    /**
     * @return an intent for the first of the handler's screens that resolves, or null.
     */
    public static Intent findIntent(Context context, PowerSaveAction action) {
        if (oemHandler == null) {
            oemHandler = OemHandlerFactory.create();
        }
        OemHandler handler = oemHandler;
        if (handler == null || context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        for (ComponentName componentName : action == PowerSaveAction.ACTION_AUTOSTART
                ? handler.getAutoStartComponents() : handler.getPowerSavingComponents()) {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent;
            }
        }
        return null;
    }
}
