package com.branetix.user.utils;

import i.i.a.a;
import i.i.a.c;

import j.a.d.b;

import java.util.Locale;

import n.l.b.d;

public class IntentsApplication extends b {
    public static boolean isInitialized;
    public static IntentsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        /** Setup default English **/
        String defaultLanguage = "en";

        d.f(this, "application");
        d.f(defaultLanguage, "defaultLanguage");

        // English is the default locale handed to the translation store.
        Locale defaultLocale = new Locale(defaultLanguage);
        d.f(this, "application");
        d.f(defaultLocale, "defaultLocale");

        i.i.a.d.b translationMap = new i.i.a.d.b(this, defaultLocale,
                null, 4);
        d.f(this, "application");
        d.f(translationMap, "store");
        // a.b is set once below; finding it already set throws before any callbacks are
        // registered.
        if (a.b != null) {
            throw new IllegalStateException("Already initialized".toString());
        }
        a manager = new a(translationMap, null);

        registerActivityLifecycleCallbacks(new i.i.a.b(manager));
        registerComponentCallbacks(new c(this, manager));
        manager.b(this, translationMap.b());
        a.b = manager;

        // Published last; LocationActivityReceiver starts services through this instance, so it is
        // null until onCreate finishes.
        synchronized (IntentsApplication.class) {
            instance = this;
        }
    }
}
