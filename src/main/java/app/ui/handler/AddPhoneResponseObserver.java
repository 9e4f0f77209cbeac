package app.ui.handler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.branetix.user.R;
import com.branetix.user.repository.model.ValidatePhoneResponse;
import com.branetix.user.view.fragment.AddPhoneFragment;

import app.ui.binding.EditTextBaseBinding;
import app.vehicle.viewmodel.SessionViewModel;

import i.f.a.b.d.m.a0;
import i.f.a.b.d.m.x;
import i.f.a.b.n.d0;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Handles the phone validation response. Loading is cleared first, so every branch stops the
 * progress view, including null and failed responses.
 */
public final class AddPhoneResponseObserver implements h.q.r_2 {
    public final AddPhoneFragment fragment;

    @Override
    public final void a(Object obj) {
        Bundle bundle;
        AddPhoneFragment addPhoneFragment = this.fragment;
        ValidatePhoneResponse validatePhoneResponse = (ValidatePhoneResponse) obj;
        addPhoneFragment.viewModel.setLoading(false);
        ((EditTextBaseBinding) addPhoneFragment.binding).progressLayout.progressView.setAnimating(false);
        if (validatePhoneResponse != null) {
            // getSuccess() and getEnable() are unboxed, so a null value throws here.
            if (validatePhoneResponse.getSuccess().intValue() == 1) {
                if (validatePhoneResponse.getData() != null) {
                    // When enable is 1, reCAPTCHA runs before the OTP request. Otherwise a
                    // non-empty verification id goes straight to the verify page, and an empty one
                    // does nothing.
                    if (validatePhoneResponse.getData().getEnable().intValue() == 1) {
                        // verify with reCAPTCHA first, the success listener then requests the OTP
                        Context context = addPhoneFragment.context;
                        i.f.a.b.d.k.a.g_2<i.f.a.b.g.l.l_2> clientKey = i.f.a.b.k.c.a;
                        i.f.a.b.d.k.b client = new i.f.a.b.k.e(context);
                        i.f.a.b.k.d api = i.f.a.b.k.c.d;
                        i.f.a.b.d.k.c apiClient = client.h;
                        Objects.requireNonNull((i.f.a.b.g.l.i_2) api);
                        // The site key must be non-empty; an empty key throws before any request
                        // is made.
                        if (TextUtils.isEmpty("YOUR_RECAPTCHA_SITE_KEY")) {
                            throw new IllegalArgumentException("Null or empty site key in verifyWithRecaptcha");
                        }
                        BasePendingResult pendingResult = apiClient.a(new i.f.a.b.g.l.j_2(apiClient,
                                "YOUR_RECAPTCHA_SITE_KEY"));
                        i.f.a.b.k.d.a tokenResponse = new i.f.a.b.k.d.a();
                        a0 responseConverter = new a0(tokenResponse);
                        i.f.a.b.d.m.n_2.b statusConverter = i.f.a.b.d.m.n_2.a;
                        i.f.a.b.n.h_2 taskSource = new i.f.a.b.n.h_2<>();
                        pendingResult.b(new x(pendingResult, taskSource, responseConverter, statusConverter));
                        d0 task = taskSource.a;
                        AddPhoneSuccessListener successListener = new AddPhoneSuccessListener(addPhoneFragment);
                        Objects.requireNonNull(task);
                        Executor executor = i.f.a.b.n.i_2.a;
                        // Both listeners run on the same executor. The success listener stores the
                        // token and requests the OTP, while the failure listener only logs.
                        task.d(executor, successListener);
                        task.c(executor, new AddPhoneFailureListener(addPhoneFragment));
                    } else if (!TextUtils.isEmpty(validatePhoneResponse.getData().getVerificationId())) {
                        ((SessionViewModel) addPhoneFragment.viewModel).userId.f(validatePhoneResponse.getData().getVerificationId());
                        bundle = new Bundle();
                        bundle.putString(addPhoneFragment.context.getString(R.string.flag), addPhoneFragment.context.getString(R.string.verify));
                        bundle.putString(addPhoneFragment.context.getString(R.string.page_flag), AddPhoneFragment.class.getSimpleName());
                        addPhoneFragment.listener.onResult(bundle);
                    }
                }
            } else {
                // Any success value other than 1 shows the server's info text.
                addPhoneFragment.storage.showSnackbarText(((EditTextBaseBinding) addPhoneFragment.binding).root, validatePhoneResponse.getInfo(), 80);
            }
        } else {
            // A null response is reported as no connection to the server.
            addPhoneFragment.storage.showSnackbarText(((EditTextBaseBinding) addPhoneFragment.binding).root, addPhoneFragment.getString(R.string.server_not_connected), 80);
        }
    }

    public AddPhoneResponseObserver(AddPhoneFragment addPhoneFragment) {
        this.fragment = addPhoneFragment;
    }
}
