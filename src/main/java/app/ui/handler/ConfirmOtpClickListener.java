/*
 * Handles clicks on the OTP entry screen. The next button hides the keyboard and checks the
 * network; when an OTP is entered, it sends the OTP, the +91-prefixed token value and the
 * verification id through the repository's ApiService. The resulting LiveData is observed by
 * ConfirmOtpResponseObserver. The back layout delegates to the activity's back handling.
 */
package app.ui.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.branetix.user.R;
import com.branetix.user.view.fragment.ConfirmOTPFragment;

import app.ui.binding.PinCodeBinding;
import app.common.AppHelper;
import app.arch.AccessTokenCallback;
import app.arch.ApiRepository;
import app.data.remote.api.ApiService;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ConfirmOtpClickListener implements ClickCallback {
    public final ConfirmOTPFragment fragment;

    @Override
    public final void onClick(View view) {
        ConfirmOTPFragment confirmOTPFragment = this.fragment;
        Objects.requireNonNull(confirmOTPFragment);
        int id = view.getId();
        boolean isConnected = false;
        if (id == R.id.btn_next) {
            AppHelper appHelper = confirmOTPFragment.appHelper;
            // The keyboard is hidden from the binding root's window token before any check, so it
            // closes even when the request is not sent.
            View view2 = ((PinCodeBinding) confirmOTPFragment.binding).getRoot();
            ((InputMethodManager) appHelper.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view2.getWindowToken(), 0);
            Context context = confirmOTPFragment.context;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // This counts as connected only when an active network exists, is available, is
                // connected or connecting, and is fully connected; a network that is still
                // connecting leaves isConnected false.
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                        isConnected = true;
                    } else {
                        connectivityManager.getActiveNetworkInfo().isFailover();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the check itself throws, the click is treated as connected and the request
                // still goes out.
                isConnected = true;
            }
            if (isConnected) {
                SessionViewModel sessionViewModel = (SessionViewModel) confirmOTPFragment.viewModel;
                // The OTP is read from the view model's email field; an empty value only shows a
                // toast and leaves liveData null, so no loading state starts.
                boolean empty = TextUtils.isEmpty(sessionViewModel.email.get());
                LiveData liveData = null;
                if (empty) {
                    Toast.makeText(sessionViewModel.context, "Enter valid otp", 0).show();
                } else {
                    // The phone number held in token gets the +91 prefix, so "12345" is sent as
                    // "+9112345".
                    StringBuilder sb = new StringBuilder("+91");
                    sb.append(sessionViewModel.token.get());
                    ApiRepository repository = sessionViewModel.repository;
                    String verificationId = sessionViewModel.userId.get();
                    String otp = sessionViewModel.email.get();
                    MutableLiveData resultData = new MutableLiveData<>();
                    ApiService apiService = repository.apiService;
                    // Without an ApiService the LiveData is set to null right away, which the
                    // response observer shows as a server-not-connected snackbar.
                    if (apiService != null) {
                        // The call is made on the io scheduler, and results are observed on the
                        // main thread through AccessTokenCallback, which receives resultData.
                        apiService.verifyOtp(sb.toString(), "driver", verificationId, otp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccessTokenCallback(repository, resultData));
                    } else {
                        resultData.setValue(null);
                    }
                    liveData = resultData;
                }
                if (liveData != null) {
                    confirmOTPFragment.viewModel.setLoading(true);
                    ((PinCodeBinding) confirmOTPFragment.binding).progressLayout.avatarView.setAnimating(true);
                    // Observing with the view lifecycle owner ties the observer to the fragment's
                    // view, so it stops when the view is destroyed.
                    liveData.observe(confirmOTPFragment.getViewLifecycleOwner(), new ConfirmOtpResponseObserver(confirmOTPFragment));
                }
                return;
            }
            // Reached only when the network check failed.
            confirmOTPFragment.appHelper.showNoNetworkSnackbar(((PinCodeBinding) confirmOTPFragment.binding).getRoot(), 80);
        } else if (view.getId() == R.id.layout_back) {
            confirmOTPFragment.requireActivity().onBackPressed();
        }
    }

    public ConfirmOtpClickListener(ConfirmOTPFragment confirmOTPFragment) {
        this.fragment = confirmOTPFragment;
    }
}
