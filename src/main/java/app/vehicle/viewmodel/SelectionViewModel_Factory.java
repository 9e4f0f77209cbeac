/*
 * Produces a new SelectionViewModel on each get() from the API service and DAO providers, returned
 * as Object through the raw Provider. All three providers are invoked on every call, so any work
 * done to supply an interceptor still happens.
 */
package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

import javax.inject.Provider;

public final class SelectionViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public final Provider<BaseUrlInterceptor> preferencesProvider;

  public SelectionViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider,
      Provider<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // A fresh instance starts with selectionState -1 and its vehicle id, type and name null, so
    // retry reloads nothing until a load fails offline.
    SelectionViewModel instance = new SelectionViewModel(apiServiceProvider.get(), localStoreProvider.get());
    // the provided value is not used
    preferencesProvider.get();
    return instance;
  }
}
