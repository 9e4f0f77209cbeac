package app.arch;

import com.branetix.user.repository.model.RedeemDetailsResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-RedeemDetailsResponse.
 */
public class RedeemDetailsCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<RedeemDetailsResponse> liveData;

    public RedeemDetailsCallback(ApiRepository repository, MutableLiveData<RedeemDetailsResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        RedeemDetailsResponse errorBody = repository.errorParser.parseErrorBody(RedeemDetailsResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        RedeemDetailsResponse response = (RedeemDetailsResponse) o;
        liveData.setValue(response);
    }
}
