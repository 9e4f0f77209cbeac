/*
 * Wraps an ApiRepository built from the given API service and DAO; since this is the only
 * constructor, it cannot be created without them.
 */
package app.vehicle.viewmodel;

import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class RepositoryViewModel extends ViewModel {

    public ApiRepository repository;

    public RepositoryViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        this.repository = new ApiRepository(apiService, anomalyDao);
    }

}
