package app.vehicle.viewmodel;

import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class SelectionViewModel extends ViewModel {

    // 1: vehicle list could not be loaded offline, 2: vehicle details could not be loaded offline
    public int selectionState = -1;
    public String vehicleId;
    public String vehicleType;
    public String vehicleName;
    public ApiRepository repository;

    public SelectionViewModel() {}

    public SelectionViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
