package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public final class LanguageViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public LanguageViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Each call returns a new LanguageViewModel built from both providers through the two-argument
   * constructor.
   */
  @Override
  public Object get() {
    return new LanguageViewModel(apiServiceProvider.get(), localStoreProvider.get());
  }
}
