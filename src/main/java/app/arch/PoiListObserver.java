/*
 * Feeds the outcome of a POI-list Single into one MutableLiveData. A success is cast to
 * POIListResponse, and an error is turned into a POIListResponse by converter.errorParser, so
 * observers read both outcomes from one stream.
 */
package app.arch;

import com.branetix.user.repository.model.POIListResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class PoiListObserver extends DisposableSingleObserver{
    public final MutableLiveData emitter;
    public final ApiRepository converter;
    public PoiListObserver(ApiRepository converter, MutableLiveData emitter) {
        this.converter = converter;
        this.emitter = emitter;
    }
    @Override
    public void onSuccess(Object t) {
        POIListResponse response = (POIListResponse)t;
        // setValue must run on the main thread, so this observer has to receive its callbacks
        // there.
        this.emitter.setValue(response);
    }
    @Override
    public void onError(Throwable throwable) {
        this.emitter.setValue(this.converter.errorParser.parseErrorBody(POIListResponse.class, throwable));
    }
}
