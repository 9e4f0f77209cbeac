package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

/**
 * Each get() returns a new RepositoryViewModel and calls both providers again for its arguments.
 */
public final class RepositoryViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public RepositoryViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public Object get() {
    return new RepositoryViewModel(apiServiceProvider.get(), localStoreProvider.get());
  }
}
