package app.client.core.power.oem;

import android.content.ComponentName;
import android.content.Context;

import com.branetix.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One manufacturer's power-saving and auto-start screens, with the notes shown for them.
 */
public class OemHandler {

    public final String manufacturer;
    public final List<ComponentName> powerSavingComponents = new ArrayList<>();
    public final List<ComponentName> autoStartComponents = new ArrayList<>();

    public OemHandler(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public OemHandler powerSaving(String packageName, String className) {
        powerSavingComponents.add(new ComponentName(packageName, className));
        return this;
    }

    public OemHandler autoStart(String packageName, String className) {
        autoStartComponents.add(new ComponentName(packageName, className));
        return this;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public List<ComponentName> getPowerSavingComponents() {
        return powerSavingComponents;
    }

    public List<ComponentName> getAutoStartComponents() {
        return autoStartComponents;
    }

    public String getPowerSavingNote(Context context) {
        return context.getString(R.string.power_saving_note, context.getString(R.string.app_name), manufacturer);
    }

    public String getAutoStartNote(Context context) {
        return context.getString(R.string.auto_start_note, context.getString(R.string.app_name), manufacturer);
    }
}
