/*
 * Intro screen that plays three pulse animations and, on a click, either routes to the terms and
 * conditions or registers the device. The terms path sends a Bundle with page_flag and flag keys
 * to the inherited listener and returns. Every other click checks connectivity, then calls
 * registerDevice through the view model's repository on an RxJava io thread.
 * DeviceRegisterCallback writes into a MutableLiveData that IntroRegisterObserver watches for the
 * view's lifetime, and with no network a snackbar is shown instead.
 */
package com.branetix.user.view.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.user.R;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.DetailsBinding;
import app.arch.ApiRepository;
import app.arch.DeviceRegisterCallback;
import app.data.remote.api.BaseUrlInterceptor;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.ui.handler.IntroRegisterObserver;
import app.vehicle.viewmodel.DetailViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntroFragment extends BaseLocationFragment<DetailViewModel, DetailsBinding> {
    public static final int defaultIndex = 0;


    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three calls share the second argument and differ by 1000 in the third, one call per
        // image.
        appHelper.playPulseAnimation(binding.firstImage, 750, 0);
        appHelper.playPulseAnimation(binding.secondImage, 750, 1000);
        appHelper.playPulseAnimation(binding.thirdImage, 750, 2000);
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View v) {
                // Only the terms text is told apart by id; any other view bound to this handler
                // starts registration.
                if (v.getId() == R.id.txt_terms_and_conditions) {
                    Bundle bundle = new Bundle();
                    bundle.putString(context.getString(R.string.page_flag), IntroFragment.class.getSimpleName());
                    bundle.putString(context.getString(R.string.flag),
                            context.getString(R.string.terms_and_conditions));
                    listener.onResult(bundle);
                    return;
                }
                boolean hasInternetConnectivity;
                try {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Starts false, so every branch short of an active, available, connecting and
                    // connected network ends as no connectivity.
                    hasInternetConnectivity = false;
                    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isAvailable()
                            && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
                            connectivityManager.getActiveNetworkInfo().isFailover();
                        } else {
                            hasInternetConnectivity = true;
                        }
                    }
                } catch (Exception e) {
                    // Treat a failed check as connected
                    e.printStackTrace();
                    hasInternetConnectivity = true;
                }
                if (hasInternetConnectivity) {
                    /*
                    * Login Performs here ...
                    * */
                    binding.setLoading(true);
                    binding.avatarInclude.avatarView.setAnimating(true);
                    String deviceId = appHelper.getDeviceId();
                    String fcmToken = preferences.getString(context.getString(R.string.fcm_token));
                    // Joins model and release with a hyphen; for example, model "ModelX" and
                    // release "12" give "ModelX-12".
                    String deviceInfo = Build.MODEL.concat("-").concat(Build.VERSION.RELEASE);
                    String selectedLanguage = preferences.getString(context.getString(R.string.select_your_language));
                    BaseUrlInterceptor baseUrlInterceptor = viewModel.preferences;
                    MutableLiveData response;
                    // Without the view model's preferences no request is made and response stays
                    // null, so nothing is observed.
                    if (baseUrlInterceptor != null) {
                        // The base URL is set before registerDevice is called, so the request is
                        // issued against it.
                        baseUrlInterceptor.setBaseUrl("https://auth.service.example/api/");
                        ApiRepository repository = viewModel.repository;
                        response = new MutableLiveData<>();
                        // The fixed arguments are the platform "android", the role "driver" and
                        // the string "1.15"; the last argument is the device's SDK level.
                        repository.apiService.registerDevice(deviceId, "android", "driver", "1.15", fcmToken,
                                        deviceInfo, selectedLanguage, Build.VERSION.SDK_INT).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceRegisterCallback(repository, response));
                    } else {
                        response = null;
                    }
                    if (response != null)
                        response.observe(getViewLifecycleOwner(), new IntroRegisterObserver(IntroFragment.this));
                } else {
                    // No request is sent; the no-network snackbar is shown on the root view
                    // instead.
                    appHelper.showNoNetworkSnackbar(binding.getRoot(), 80);
                }
            }
        });
    }
}
