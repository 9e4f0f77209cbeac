/*
 * Feeds the outcome of an add-POI Single into one MutableLiveData. A success is cast to
 * AddPOIResponse, an error becomes an AddPOIResponse through converter.errorParser, and both are
 * posted to emitter.
 */
package app.arch;

import com.branetix.user.repository.model.AddPOIResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class AddPoiObserver extends DisposableSingleObserver {
   public final MutableLiveData emitter;
   public final ApiRepository converter;

   public AddPoiObserver(ApiRepository converter, MutableLiveData emitter) {
      this.converter = converter;
      this.emitter = emitter;
   }

   @Override
   public void onSuccess(Object t) {
      AddPOIResponse response = (AddPOIResponse)t;
      // postValue may be called off the main thread; observers get the value later on the main
      // thread.
      this.emitter.postValue(response);
   }

   @Override
   public void onError(Throwable throwable) {
      this.emitter.postValue(this.converter.errorParser.parseErrorBody(AddPOIResponse.class, throwable));
   }
}
