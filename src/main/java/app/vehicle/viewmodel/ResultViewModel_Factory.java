/*
 * Creates a new ResultViewModel on each get(), reading the API service and DAO from their
 * providers at call time. Because the Provider is raw, get() returns Object and callers must cast.
 */
package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

import javax.inject.Provider;

public final class ResultViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public ResultViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public Object get() {
    return new ResultViewModel(apiServiceProvider.get(), localStoreProvider.get());
  }
}
