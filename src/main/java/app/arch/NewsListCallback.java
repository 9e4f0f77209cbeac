/*
 * Delivers a news list into LiveData and writes null on any failure, so observers must treat null
 * as an error. The repository argument is not kept.
 */
package app.arch;

import com.branetix.user.repository.model.TransportNews;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class NewsListCallback extends DisposableSingleObserver {

    public final MutableLiveData<ArrayList<TransportNews>> liveData;

    public NewsListCallback(ApiRepository repository, MutableLiveData<ArrayList<TransportNews>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onError(Throwable throwable) {

        liveData.setValue(null);
    }

    @Override
    public void onSuccess(Object o) {
        // Only the ArrayList type is checked at runtime; wrong element types pass this cast and
        // fail later when read.
        ArrayList<TransportNews> response = (ArrayList<TransportNews>) o;
        liveData.setValue(response);
    }
}
