package app.arch;

import com.branetix.user.repository.model.GenericResponseAccessToken;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any non-GenericResponseAccessToken.
 */
public class AccessTokenCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<GenericResponseAccessToken> liveData;

    public AccessTokenCallback(ApiRepository repository, MutableLiveData<GenericResponseAccessToken> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        GenericResponseAccessToken errorBody = repository.errorParser.parseErrorBody(GenericResponseAccessToken.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        GenericResponseAccessToken response = (GenericResponseAccessToken) o;
        liveData.setValue(response);
    }

}
