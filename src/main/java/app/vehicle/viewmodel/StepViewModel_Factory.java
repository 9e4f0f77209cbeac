/*
 * Creates a new StepViewModel on each get(), passing the API service and DAO from their providers
 * and returning it as Object. All three providers are called on every get(), so the interceptor
 * provider still runs even though the instance never receives its value.
 */
package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

import javax.inject.Provider;

public final class StepViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public final Provider<BaseUrlInterceptor> preferencesProvider;

  public StepViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider,
      Provider<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    StepViewModel instance = new StepViewModel(apiServiceProvider.get(), localStoreProvider.get());
    // the provided value is not used
    preferencesProvider.get();
    return instance;
  }
}
