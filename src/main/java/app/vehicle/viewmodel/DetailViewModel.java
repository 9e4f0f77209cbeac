package app.vehicle.viewmodel;

import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public class DetailViewModel extends z {

    public BaseUrlInterceptor preferences;
    public ApiRepository repository;

    /**
     * The no-argument constructor leaves both repository and preferences null.
     */
    public DetailViewModel() {}

    public DetailViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }


}
