package app.ui.handler;

import com.branetix.user.view.fragment.AddPhoneFragment;

import app.vehicle.viewmodel.SessionViewModel;

/**
 * Runs when the reCAPTCHA step succeeds and continues the OTP request.
 */
public class AddPhoneSuccessListener implements i.f.a.b.n.e {
    public final AddPhoneFragment fragment;

    public AddPhoneSuccessListener(AddPhoneFragment addPhoneFragment) {
        this.fragment = addPhoneFragment;
    }

    @Override
    public void g(Object obj) {
        String tokenResult = ((i.f.a.b.k.d.a) obj).a.o();
        // An empty token result stops here, so nothing is stored and no OTP request is made.
        if (!tokenResult.isEmpty()) {
            AddPhoneFragment addPhoneFragment = this.fragment;
            h.k.j_2 observableField = ((SessionViewModel) addPhoneFragment.viewModel).userName;
            if (tokenResult != observableField.c) {
                // The token goes into userName before requestOtp() is called.
                observableField.c = tokenResult;
                observableField.d();
            }
            this.fragment.requestOtp();
        }
    }
}
