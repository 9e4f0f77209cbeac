/*
 * Collects a phone number and requests an OTP for it. onViewCreated binds the SessionViewModel and
 * an AddPhoneClickListener that holds this fragment. requestOtp hides the keyboard, checks
 * connectivity, validates the text in viewModel.token, and sends validatePhone on an RxJava io
 * thread, with results delivered on the main thread. ValidatePhoneCallback writes the outcome into
 * a MutableLiveData that AddPhoneResponseObserver watches for the view's lifetime, while the
 * loading flag and the avatar animation run.
 */
package com.branetix.user.view.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.branetix.user.R;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.EditTextBaseBinding;
import app.arch.ApiRepository;
import app.arch.ValidatePhoneCallback;
import app.location.permission.BaseLocationFragment;
import app.ui.handler.AddPhoneClickListener;
import app.ui.handler.AddPhoneResponseObserver;
import app.vehicle.viewmodel.SessionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddPhoneFragment extends BaseLocationFragment<SessionViewModel, EditTextBaseBinding> {
    /*
     * Required Variables declaration and initialization
     * */
    public static final int defaultIndex = 0;

    @Override
    public Class<SessionViewModel> getViewModelClass() {
        return SessionViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addphone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewState(viewModel);
        binding.setClickListener(new AddPhoneClickListener(this));
    }

    /*
     * Request OTP Implementation
     * */
    public final void requestOtp() {
        ((InputMethodManager) appHelper.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);

        // No Net Work Snackbar
        boolean hasInternet;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Counts as connected only when an active network exists, is available and connecting,
            // and reports isConnected; every other case sets false, which leads to the no-network
            // snackbar below.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                    hasInternet = true;
                } else {
                    connectivityManager.getActiveNetworkInfo().isFailover();
                    hasInternet = false;
                }
            } else {
                hasInternet = false;
            }
        } catch (Exception e) {
            // Treat a failed check as connected
            e.printStackTrace();
            hasInternet = true;
        }
        if (hasInternet) {
            LiveData response = null;
            Object phone = viewModel.token.get();
            // A null or empty token shows the same toast as an invalid number and sends nothing.
            if (phone != null && !TextUtils.isEmpty((CharSequence) phone)) {
                Context viewModelContext = viewModel.context;
                if (viewModelContext != null) {
                    viewModelContext.getSharedPreferences("Kompete", 0);
                }
                String phoneText = viewModel.token.get();
                // find plus the equality check require the whole text to match: "9876543210"
                // passes, "5876543210" fails on its first digit, and an 11-digit string fails
                // because the 10-digit match is shorter than the text.
                Matcher matcher = Pattern.compile("(0/91)?[6-9][0-9]{9}").matcher(phoneText);
                if (matcher.find() && matcher.group().equals(phoneText)) {
                    try {
                        // The country prefix is added here, so "9876543210" is sent as
                        // "+919876543210".
                        String number = "+91" + (String) viewModel.token.get();
                        // The base URL is set on the view model's preferences before the request
                        // is issued.
                        viewModel.preferences.setBaseUrl("https://auth.service.example/api/");
                        ApiRepository repository = viewModel.repository;
                        String appHash = viewModel.userName.get();
                        MutableLiveData liveData = new MutableLiveData<>();
                        // The role string "driver" is fixed, and the value read from userName is
                        // passed as the third argument.
                        repository.apiService.validatePhone(number, "driver", appHash).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ValidatePhoneCallback(repository, liveData));
                        // response stays null if the call throws, so no loading state or observer
                        // is started.
                        response = liveData;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(viewModel.context, "Enter valid phone number", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(viewModel.context, "Enter valid phone number", Toast.LENGTH_SHORT).show();
            }
            if (response != null) {
                if (!isAdded() && isDetached() && isRemoving()) return;
                // The loading flag and the avatar animation are switched on only once a request
                // has actually been sent.
                viewModel.setLoading(true);
                binding.avatarInclude.avatarView.setAnimating(true);
                // Observing with the view lifecycle owner stops delivery after the view is
                // destroyed.
                response.observe(getViewLifecycleOwner(), new AddPhoneResponseObserver(this));
            }
        } else
            appHelper.showSnackbarText(binding.getRoot(),
                    getString(R.string.no_network_connection), 80);
    }
}
