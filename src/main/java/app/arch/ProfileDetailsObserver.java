/*
 * Feeds the outcome of a profile-details Single into one MutableLiveData. A success is cast to
 * ProfileDetailsResponse, and an error is converted to one by converter.errorParser.
 */
package app.arch;

import com.branetix.user.repository.model.ProfileDetailsResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class ProfileDetailsObserver extends DisposableSingleObserver{
    public final MutableLiveData emitter;
    public final ApiRepository converter;
    public ProfileDetailsObserver(ApiRepository converter, MutableLiveData emitter) {
        this.converter = converter;
        this.emitter = emitter;
    }
    @Override
    public void onSuccess(Object t) {
        // A success value of any other type throws ClassCastException here.
        ProfileDetailsResponse response = (ProfileDetailsResponse)t;
        // setValue must run on the main thread, so callbacks are expected there.
        this.emitter.setValue(response);
    }
    @Override
    public void onError(Throwable throwable) {
        this.emitter.setValue(this.converter.errorParser.parseErrorBody(ProfileDetailsResponse.class, throwable));
    }
}
