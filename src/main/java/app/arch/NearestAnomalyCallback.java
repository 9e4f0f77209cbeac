package app.arch;

import com.branetix.user.repository.model.NearestAnomalyPoiResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-NearestAnomalyPoiResponse.
 */
public class NearestAnomalyCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<NearestAnomalyPoiResponse> liveData;

    public NearestAnomalyCallback(ApiRepository repository, MutableLiveData<NearestAnomalyPoiResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        NearestAnomalyPoiResponse errorBody = repository.errorParser.parseErrorBody(NearestAnomalyPoiResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        NearestAnomalyPoiResponse response = (NearestAnomalyPoiResponse) o;
        liveData.setValue(response);
    }

}
