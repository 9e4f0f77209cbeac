package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public final class ResultViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public ResultViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Returns a new ResultViewModel on each call, built from the current provider values.
   */
  @Override
  public Object get() {
    return new ResultViewModel(apiServiceProvider.get(), localStoreProvider.get());
  }
}
