/*
 * Builds a new DetailViewModel on each get(). The API service and DAO providers feed the
 * constructor, and the interceptor provider's value is then assigned to the public preferences
 * field. Because the Provider is raw, get() returns Object and callers must cast.
 */
package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public final Provider<BaseUrlInterceptor> preferencesProvider;

  public DetailViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider,
      Provider<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked again on every call, so which instances arrive depends on each
    // provider's own scoping.
    DetailViewModel instance = new DetailViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.preferences = preferencesProvider.get();
    return instance;
  }
}
