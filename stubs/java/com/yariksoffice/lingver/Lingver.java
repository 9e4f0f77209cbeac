// Stand-in for com.yariksoffice:lingver (class Lingver), which no package registry serves. Only the
// members the app calls, written from its callers: init at start, getInstance, setLocale, getLocale.
// It keeps the chosen locale in SharedPreferences and applies it to the application and to every
// activity that is created afterwards.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

public class Lingver {

    private static final String PREFERENCES = "lingver_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(Application application, Locale defaultLocale) {
        this.application = application;
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String language = preferences.getString(KEY_LANGUAGE, null);
        locale = language == null ? defaultLocale
                : new Locale(language, preferences.getString(KEY_COUNTRY, ""), preferences.getString(KEY_VARIANT, ""));
    }

    public static Lingver init(Application application, String defaultLanguage) {
        return init(application, new Locale(defaultLanguage));
    }

    /** Applies the stored locale (or the default when none is stored) now and to every new activity. */
    public static Lingver init(final Application application, Locale defaultLocale) {
        // once per application (a test host creates a new application for each test)
        if (instance != null && instance.application == application) {
            throw new IllegalStateException("Already initialized");
        }
        final Lingver lingver = new Lingver(application, defaultLocale);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override public void onConfigurationChanged(Configuration newConfig) {
                // a system locale change would otherwise replace the app's chosen one
                lingver.apply(application);
            }
            @Override public void onLowMemory() { }
        });
        lingver.apply(application);
        instance = lingver;
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    /** Stores the locale and applies it to the given context and to the application. */
    public void setLocale(Context context, Locale locale) {
        this.locale = locale;
        preferences.edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .putString(KEY_VARIANT, locale.getVariant())
                .apply();
        apply(context);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            apply(appContext);
        }
    }

    public Locale getLocale() {
        return locale;
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
