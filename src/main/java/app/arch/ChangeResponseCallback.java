package app.arch;

import com.branetix.user.repository.model.GenericResponseNew;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class ChangeResponseCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<GenericResponseNew> liveData;

    public ChangeResponseCallback(ApiRepository repository, MutableLiveData<GenericResponseNew> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        GenericResponseNew errorBody = repository.errorParser.parseErrorBody(GenericResponseNew.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        GenericResponseNew response = (GenericResponseNew) o;
        liveData.setValue(response);
    }

}
