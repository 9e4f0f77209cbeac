package app.arch;

import com.branetix.user.repository.model.TripDetailsResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class TripDetailsCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<TripDetailsResponse> liveData;

    public TripDetailsCallback(ApiRepository repository, MutableLiveData<TripDetailsResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        TripDetailsResponse errorBody = repository.errorParser.parseErrorBody(TripDetailsResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        TripDetailsResponse response = (TripDetailsResponse) o;
        liveData.setValue(response);
    }
}
