package app.arch;

import com.branetix.user.repository.model.ValidatePhoneResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class ValidatePhoneCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<ValidatePhoneResponse> liveData;

    public ValidatePhoneCallback(ApiRepository repository, MutableLiveData<ValidatePhoneResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        ValidatePhoneResponse errorBody = repository.errorParser.parseErrorBody(ValidatePhoneResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        ValidatePhoneResponse response = (ValidatePhoneResponse) o;
        liveData.setValue(response);
    }

}
