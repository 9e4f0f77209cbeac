/*
 * Assembles a new SessionViewModel on each get(). The service and DAO go to the constructor; the
 * interceptor and Context from their providers are then written to public fields before the
 * instance is returned as Object.
 */
package app.vehicle.viewmodel;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public final Provider<BaseUrlInterceptor> preferencesProvider;

  public final Provider<Context> contextProvider;

  public SessionViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider, Provider<BaseUrlInterceptor> preferencesProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The two fields are set after construction, so nothing in the constructor can read them; they
    // hold whatever each provider returns, null included.
    SessionViewModel instance = new SessionViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.preferences = preferencesProvider.get();
    instance.context = contextProvider.get();
    return instance;
  }
}
