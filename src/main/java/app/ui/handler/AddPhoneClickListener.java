/*
 * Routes clicks on the add-phone screen to the fragment: the verify button clears the session's
 * userName and calls requestOtp, and the back image or the title hands a back result to the
 * fragment's listener.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.branetix.user.R;
import com.branetix.user.view.fragment.AddPhoneFragment;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;

import java.util.Objects;

public final class AddPhoneClickListener implements ClickCallback {
    public final AddPhoneFragment fragment;

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        AddPhoneFragment addPhoneFragment = this.fragment;
        Objects.requireNonNull(addPhoneFragment);
        int id = view.getId();
        if (id == R.id.btn_verify) {
            // userName is emptied before requestOtp on this path; on the reCAPTCHA path
            // AddPhoneSuccessListener sets it to the token instead.
            ObservableField<String> observableField = ((SessionViewModel) addPhoneFragment.viewModel).userName;
            observableField.set("");
            addPhoneFragment.requestOtp();
        } else if (id == R.id.img_back || id == R.id.txt_title) {
            // The bundle names this page under page_flag and the back action under flag; clicks on
            // any other view id fall through and do nothing.
            bundle = new Bundle();
            bundle.putString(addPhoneFragment.context.getString(R.string.page_flag), AddPhoneFragment.class.getSimpleName());
            bundle.putString(addPhoneFragment.context.getString(R.string.flag), addPhoneFragment.context.getString(R.string.back));
            addPhoneFragment.listener.onResult(bundle);
        }
    }

    public AddPhoneClickListener(AddPhoneFragment addPhoneFragment) {
        this.fragment = addPhoneFragment;
    }
}
