package app.vehicle.viewmodel;

import h.k.i_2;
import h.k.j_2;
import h.q.z;

import app.common.AppHelper;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class StepViewModel extends z {
    /**
     * Steps one, two and four start at 1 and step three at 0. loadingEvent is constructed with
     * false.
     */
    public j_2<Integer> stepOne = new j_2<>(1);
    public j_2<Integer> stepTwo = new j_2<>(1);
    public j_2<Integer> stepThree = new j_2<>(0);
    public j_2<Integer> stepFour = new j_2<>(1);
    public final i_2 loadingEvent = new i_2(false);

    public StepViewModel() {}

    public StepViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        new AppHelper(null);
    }

}
