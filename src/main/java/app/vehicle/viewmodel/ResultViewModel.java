package app.vehicle.viewmodel;

import h.q.q_2;
import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class ResultViewModel extends z {

    /**
     * result is created with no initial value. The no-argument constructor leaves repository null.
     */
    public q_2<Boolean> result = new q_2<>();
    public ApiRepository repository;

    public ResultViewModel() {}

    public ResultViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
