/*
 * Holds four observable step values, starting at 1, 1, 0 and 1, and a loading flag starting false.
 * The two-argument constructor uses neither argument; it only creates an AppHelper with null and
 * keeps no reference to it.
 */
package app.vehicle.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.common.AppHelper;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class StepViewModel extends ViewModel {
    public ObservableField<Integer> stepOne = new ObservableField<>(1);
    public ObservableField<Integer> stepTwo = new ObservableField<>(1);
    public ObservableField<Integer> stepThree = new ObservableField<>(0);
    public ObservableField<Integer> stepFour = new ObservableField<>(1);
    public final ObservableBoolean loadingEvent = new ObservableBoolean(false);

    public StepViewModel() {}

    public StepViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        new AppHelper(null);
    }

}
