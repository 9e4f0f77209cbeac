/*
 * Shows the logo with a pulse animation and, after a two-second timer, sends the host listener a
 * bundle whose page flag holds this class's simple name. The timer's Disposable is kept so
 * onDestroy can cancel a timer that has not fired yet.
 */
package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.LogoBaseBinding;
import app.location.permission.BaseLocationFragment;
import app.vehicle.viewmodel.DetailViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseLocationFragment<DetailViewModel, LogoBaseBinding> {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onSubscribe. Disposing it in onDestroy stops the callback from reaching a destroyed
     * fragment.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appHelper.playPulseAnimation(binding.logoImage, 1000, 0);
        // The timer emits one value after two seconds and then completes. Its result is delivered
        // on the main thread, where the listener is called.
        Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Bundle bundle = new Bundle();
                        bundle.putString(context.getString(R.string.page_flag), SplashFragment.class.getSimpleName());
                        listener.onResult(bundle);
                    }

                    // Errors and completion are not acted on; all the work happens in onNext.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
