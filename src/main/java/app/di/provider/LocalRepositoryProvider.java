/*
 * Returns a new, empty ApiHolder on every call. ApiServiceProvider fills its api field when it is
 * handed this holder.
 */
package app.di.provider;

import app.data.remote.api.ApiHolder;

import javax.inject.Provider;

public final class LocalRepositoryProvider implements Provider<ApiHolder> {
  public final AppModule module;

  public LocalRepositoryProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiHolder get() {
    return new ApiHolder();
  }
}
