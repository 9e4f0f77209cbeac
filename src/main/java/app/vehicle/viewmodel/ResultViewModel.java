/*
 * Exposes a MutableLiveData<Boolean> result for observers and a repository built from the API
 * service and DAO; the no-argument constructor leaves repository null.
 */
package app.vehicle.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class ResultViewModel extends ViewModel {

    public MutableLiveData<Boolean> result = new MutableLiveData<>();
    public ApiRepository repository;

    public ResultViewModel() {}

    public ResultViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
