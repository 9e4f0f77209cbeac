/*
 * Keeps observable state for a language picker, plus a repository built from the injected service
 * and DAO. The state covers text, selected index and name, and error text, along with loading and
 * retry flags that start false.
 */
package app.vehicle.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class LanguageViewModel extends ViewModel {
    public ObservableField<String> languages = new ObservableField<>();
    /**
     * Created with no value, so get() returns null until something sets it.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>();
    public ObservableField<String> selectedLanguage = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> retryEnabled = new ObservableField<>(false);
    public ApiRepository repository;

    public LanguageViewModel() {}

    public LanguageViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
