package app.vehicle.viewmodel;

import h.k.j_2;
import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class LanguageViewModel extends z {
    public j_2<String> languages = new j_2<>();
    public j_2<Integer> selectedIndex = new j_2<>();
    public j_2<String> selectedLanguage = new j_2<>();
    public j_2<String> errorMessage = new j_2<>();
    /**
     * Only loading and retryEnabled are given a value (false). The other fields start empty, and
     * the no-argument constructor leaves repository null.
     */
    public j_2<Boolean> loading = new j_2<>(false);
    public j_2<Boolean> retryEnabled = new j_2<>(false);
    public ApiRepository repository;

    public LanguageViewModel() {}

    public LanguageViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
