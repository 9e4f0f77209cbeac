package app.arch;

import com.branetix.user.repository.model.EarningsDashboardResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class EarningsCallback extends DisposableSingleObserver {


    public final ApiRepository repository;
    public final MutableLiveData<EarningsDashboardResponse> liveData;

    public EarningsCallback(ApiRepository repository, MutableLiveData<EarningsDashboardResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        EarningsDashboardResponse errorBody = repository.errorParser.parseErrorBody(EarningsDashboardResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        EarningsDashboardResponse response = (EarningsDashboardResponse) o;
        liveData.setValue(response);
    }

}
