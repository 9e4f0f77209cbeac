package app.vehicle.viewmodel;

import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

/**
 * Holds an ApiRepository built from the given ApiService and AnomalyDao.
 */
public class RepositoryViewModel extends z {

    public ApiRepository repository;

    public RepositoryViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        this.repository = new ApiRepository(apiService, anomalyDao);
    }

}
