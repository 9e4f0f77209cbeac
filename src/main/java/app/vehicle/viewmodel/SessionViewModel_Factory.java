package app.vehicle.viewmodel;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public final class SessionViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public final m.a.a<BaseUrlInterceptor> preferencesProvider;

  public final m.a.a<Context> contextProvider;

  public SessionViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider, m.a.a<BaseUrlInterceptor> preferencesProvider,
      m.a.a<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new SessionViewModel, then assigns preferences and context. Both are still
   * null while the constructor runs, so only code that runs afterwards can rely on them.
   */
  @Override
  public Object get() {
    SessionViewModel instance = new SessionViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.preferences = preferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }
}
