/*
 * Thin wrapper over one private SharedPreferences file that writes synchronously and reads with
 * fixed defaults.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // With a null context no file is opened and preferences stays null, so the accessors need
        // a non-null context.
        if (context != null) {
            preferences = context.
                    getSharedPreferences("Kompete",
                            Context.MODE_PRIVATE);
        }
    }

    public void saveString(String key, String value) {
        // commit() writes to disk on the calling thread before returning, and its success flag is
        // discarded.
        this.preferences.edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        this.preferences.edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        this.preferences.edit().putLong(key, value).commit();
    }

    public void putBoolean2(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Missing keys read as false, 0, 0L or the empty string, so a stored value equal to the
     * default cannot be told apart from an absent key.
     */
    public Boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    /**
     * Unlike the one-argument form, the caller picks the fallback returned for a missing key.
     */
    public Boolean getBoolean(String key, boolean def) {
        return this.preferences.getBoolean(key, def);
    }

    public int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return this.preferences.getLong(key, 0);
    }

    public String getString(String key) {
        return this.preferences.getString(key, "");
    }

    /**
     * The same writes as saveString and putBoolean2, under the names some callers use.
     */
    public void putString(String key, String value) {
        saveString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }
}
