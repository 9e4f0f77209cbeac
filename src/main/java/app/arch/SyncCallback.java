/*
 * Writes a SyncResponse into the LiveData on success and null on any failure, so an observer
 * cannot tell why a sync failed. The repository argument is unused.
 */
package app.arch;

import com.branetix.user.repository.model.SyncResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class SyncCallback extends DisposableSingleObserver {

    public final MutableLiveData<SyncResponse> liveData;

    public SyncCallback(ApiRepository repository, MutableLiveData<SyncResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {
        liveData.setValue(null);
    }

    @Override
    public void onSuccess(Object o) {
        SyncResponse response = (SyncResponse) o;
        liveData.setValue(response);
    }

}
