package app.arch;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Raw MutableLiveData and ArrayList; the repository argument is ignored and any failure delivers null.
 */
public class ListCallback extends DisposableSingleObserver {

    public final MutableLiveData liveData;

    public ListCallback(ApiRepository repository, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        liveData.setValue(null);
    }

    @Override
    public void onSuccess(Object o) {
        ArrayList response = (ArrayList) o;
        liveData.setValue(response);
    }

}
