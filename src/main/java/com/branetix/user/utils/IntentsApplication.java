/*
 * Application class that builds the Dagger injector from the app and database modules. It also
 * sets English as the default app language through Lingver. Finally, it publishes itself in a
 * static field, which LocationActivityReceiver uses as the Context for starting services.
 */
package com.branetix.user.utils;

import app.di.factory.AppInjectorComponent;
import app.di.provider.AppModule;
import app.di.provider.DatabaseModule;

import com.yariksoffice.lingver.Lingver;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class IntentsApplication extends DaggerApplication {
    public static boolean isForeground;
    public static IntentsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        /** Setup default English **/
        String defaultLanguage = "en";

        Lingver.init(this, defaultLanguage);

        // The static instance is assigned only after super.onCreate and Lingver setup, so any code
        // that reads it before this point sees null.
        synchronized (IntentsApplication.class) {
            instance = this;
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppInjectorComponent(new AppModule(), new DatabaseModule(), this, null);
    }
}
