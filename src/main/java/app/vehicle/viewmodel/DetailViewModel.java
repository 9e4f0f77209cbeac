/*
 * Holds an ApiRepository built from the given API service and DAO, plus an interceptor field that
 * its factory assigns after construction.
 */
package app.vehicle.viewmodel;

import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public class DetailViewModel extends ViewModel {

    public BaseUrlInterceptor preferences;
    public ApiRepository repository;

    /**
     * With this constructor, both fields stay null.
     */
    public DetailViewModel() {}

    public DetailViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }


}
