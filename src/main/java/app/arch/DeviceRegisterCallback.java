package app.arch;

import com.branetix.user.repository.model.DeviceRegsiterResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Success and error both land in the same MutableLiveData; the repository is kept only for its errorParser,
 * and success throws ClassCastException on any other type.
 */
public class DeviceRegisterCallback extends DisposableSingleObserver {

    public final ApiRepository repository;
    public final MutableLiveData<DeviceRegsiterResponse> liveData;

    public DeviceRegisterCallback(ApiRepository repository, MutableLiveData<DeviceRegsiterResponse> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        //in case of error, we try to extract the payload inside error and deliver it
        DeviceRegsiterResponse errorBody = repository.errorParser.parseErrorBody(DeviceRegsiterResponse.class, throwable);
        liveData.setValue(errorBody);
    }

    @Override
    public void onSuccess(Object o) {
        DeviceRegsiterResponse response = (DeviceRegsiterResponse) o;
        liveData.setValue(response);
    }

}
