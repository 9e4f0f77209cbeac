/*
 * Builds a new VehicleViewModel on every get() from the API service and DAO providers, then
 * assigns the Context from its provider to the public field. Because the Provider is raw, get()
 * returns Object and callers must cast.
 */
package app.vehicle.viewmodel;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

import javax.inject.Provider;

public final class VehicleViewModel_Factory implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<AnomalyDao> localStoreProvider;

  public final Provider<Context> contextProvider;

  public VehicleViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AnomalyDao> localStoreProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    VehicleViewModel instance = new VehicleViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.context = contextProvider.get();
    return instance;
  }
}
