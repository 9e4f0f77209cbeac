/*
 * Returns a new BaseUrlInterceptor on every call, with no arguments and no further setup.
 */
package app.di.provider;

import app.data.remote.api.BaseUrlInterceptor;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider<BaseUrlInterceptor> {
  public final AppModule module;

  public PreferencesProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return new BaseUrlInterceptor();
  }
}
