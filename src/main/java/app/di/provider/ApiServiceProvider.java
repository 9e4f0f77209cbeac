/*
 * Builds the ApiService from the Retrofit instance. As a side effect it stores the service in the
 * ApiHolder's api field before returning it, so code holding that same ApiHolder can reach the
 * service.
 */
package app.di.provider;

import app.data.remote.api.ApiHolder;
import app.data.remote.api.ApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<ApiService> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<ApiHolder> apiServiceProvider;

  public ApiServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiHolder> apiServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiService get() {
    Retrofit retrofit = retrofitProvider.get();
    ApiHolder holder = apiServiceProvider.get();
    ApiService service = retrofit.create(ApiService.class);
    // Only the ApiHolder obtained in this call is filled; any other ApiHolder instance keeps
    // whatever api it already had.
    holder.api = service;
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
