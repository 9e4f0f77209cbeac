package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public final class SelectionViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public final m.a.a<BaseUrlInterceptor> preferencesProvider;

  public SelectionViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider,
      m.a.a<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new SelectionViewModel from the first two providers.
   * preferencesProvider.get() still runs every time, though nothing is assigned from it.
   */
  @Override
  public Object get() {
    SelectionViewModel instance = new SelectionViewModel(apiServiceProvider.get(), localStoreProvider.get());
    // the provided value is not used
    preferencesProvider.get();
    return instance;
  }
}
