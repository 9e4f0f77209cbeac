package app.vehicle.viewmodel;

import android.content.Context;

import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public final class VehicleViewModel_Factory implements m.a.a {
  public final m.a.a<ApiService> apiServiceProvider;

  public final m.a.a<AnomalyDao> localStoreProvider;

  public final m.a.a<Context> contextProvider;

  public VehicleViewModel_Factory(m.a.a<ApiService> apiServiceProvider,
      m.a.a<AnomalyDao> localStoreProvider, m.a.a<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * context is assigned after construction, so VehicleViewModel's constructor cannot use it. Each
   * call builds a new instance.
   */
  @Override
  public Object get() {
    VehicleViewModel instance = new VehicleViewModel(apiServiceProvider.get(), localStoreProvider.get());
    instance.context = contextProvider.get();
    return instance;
  }
}
