/*
 * Creates an OkHttp disk cache in an "http-cache" folder under the app's cache directory, capped
 * at 10485760 bytes (10 MiB). Each call makes a new Cache object over that same folder.
 */
package app.di.provider;

import android.app.Application;

import com.branetix.user.utils.IntentsApplication;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpCacheProvider implements Provider<Cache> {
  public final AppModule module;

  public final Provider<IntentsApplication> applicationProvider;

  public HttpCacheProvider(AppModule module, Provider<IntentsApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    Application application = applicationProvider.get();
    File file = new File(application.getCacheDir(), "http-cache");
    return new Cache(file, 10485760L);
  }
}
