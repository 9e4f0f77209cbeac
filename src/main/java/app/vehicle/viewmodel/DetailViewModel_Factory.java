package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public final class DetailViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public final m.a.a<BaseUrlInterceptor> preferencesProvider;

  public DetailViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider,
      m.a.a<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each get() builds a new instance through the two-argument constructor, then sets preferences.
   * The no-argument constructor is never used here.
   */
  @Override
  public Object get() {
    DetailViewModel instance = new DetailViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.preferences = preferencesProvider.get();
    return instance;
  }
}
