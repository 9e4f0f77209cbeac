package app.vehicle.viewmodel;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public final class StepViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public final m.a.a<BaseUrlInterceptor> preferencesProvider;

  public StepViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider,
      m.a.a<BaseUrlInterceptor> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new StepViewModel from the first two providers. preferencesProvider.get()
   * still runs on every call.
   */
  @Override
  public Object get() {
    StepViewModel instance = new StepViewModel(apiServiceProvider.get(), localStoreProvider.get());
    // the provided value is not used
    preferencesProvider.get();
    return instance;
  }
}
