/*
 * Holds session data in observable fields (token, user name, user id, email) and a logged-in flag,
 * along with a repository, an interceptor and a Context. The factory fills the interceptor and
 * Context after construction, and setLoading writes into the logged-in flag.
 */
package app.vehicle.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public class SessionViewModel extends ViewModel {
    public ObservableField<String> token = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    /**
     * Declared final so bindings can keep this one object; only its boolean changes, starting
     * false.
     */
    public final ObservableBoolean loggedIn = new ObservableBoolean();
    public BaseUrlInterceptor preferences;
    public ApiRepository repository;
    public Context context;

    /**
     * With this constructor, repository, preferences and context all stay null.
     */
    public SessionViewModel() {}

    public SessionViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }

    /**
     * Changes loggedIn's value and calls notifyChange() only when the value differs, so passing the
     * current value again has no effect.
     */
    public void setLoading(boolean value) {
        loggedIn.set(value);
    }
}
