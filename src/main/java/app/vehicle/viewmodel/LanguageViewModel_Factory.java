/*
 * Creates a new LanguageViewModel on every get(), taking the API service and DAO from their
 * providers at that moment. Because the Provider is raw, get() returns Object and callers must
 * cast.
 */
package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public LanguageViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public Object get() {
    return new LanguageViewModel(apiServiceProvider.get(), localStoreProvider.get());
  }
}
