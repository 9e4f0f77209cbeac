package app.vehicle.viewmodel;

import android.content.Context;

import h.k.i_2;
import h.k.j_2;
import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;
import app.data.remote.api.BaseUrlInterceptor;

public class SessionViewModel extends z {
    public j_2<String> token = new j_2<>();
    public j_2<String> userName = new j_2<>();
    public j_2<String> userId = new j_2<>();
    public j_2<String> email = new j_2<>();
    public final i_2 loggedIn = new i_2();
    public BaseUrlInterceptor preferences;
    public ApiRepository repository;
    public Context context;

    public SessionViewModel() {}

    public SessionViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }

    /**
     * Changes loggedIn.c and calls loggedIn.d() only when the value differs, so passing the
     * current value again has no effect.
     */
    public void setOnlineStatus(boolean value) {
        if (value != loggedIn.c) {
            loggedIn.c = value;
            loggedIn.d();
        }
    }
}
