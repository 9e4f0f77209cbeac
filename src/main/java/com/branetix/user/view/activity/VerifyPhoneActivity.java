/*
 * Drives phone verification through a navigation host. Fragments report back through onResult with
 * a page flag. The add-phone step either goes back or moves on to OTP confirmation. After
 * confirmation, SignUpActivity is started for result with this activity's extras, and its result
 * code is passed back to this activity's caller.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.branetix.user.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.ui.callback.BundleCallback;
import app.location.permission.BaseLocationActivity;
import app.ui.binding.AbstractRootBinding;
import app.vehicle.viewmodel.SessionViewModel;

public class VerifyPhoneActivity extends BaseLocationActivity<SessionViewModel, AbstractRootBinding>
        implements BundleCallback {

    /**
     * Assigned in onCreate; onResult needs it for the add-phone to OTP navigation.
     */
    public NavController navController;

    @Override
    public void onResult(Bundle result) {
        // A missing page flag becomes "" and matches no case, so the result is ignored.
        String pageFlag = result.getString(getString(R.string.page_flag), "");
        switch (pageFlag) {
            case "AddPhoneFragment":
                // The flag string is compared case-insensitively with the back string. Any other
                // value moves to the OTP confirmation screen.
                if ((result.getString(getString(R.string.flag))).equalsIgnoreCase(getString(R.string.back))) {
                    onBackPressed();
                } else {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_addPhoneFragment_to_confirmOTPFragment));
                }
                break;
            case "ConfirmOTPFragment":
                Intent signUpIntent = new Intent(this, SignUpActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    // Forwarding the extras lets SignUpActivity see extras such as the scratch
                    // card marker it checks in onCreate.
                    signUpIntent.putExtras(getIntent().getExtras());
                }
                startActivityForResult(signUpIntent, 110);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public Class<SessionViewModel> getViewModelClass() {
        return SessionViewModel.class;
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            // Passes the sign-up result code through unchanged and closes verification, so the
            // caller only sees the final outcome.
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = Navigation.findNavController(this, com.branetix.user.R.id.nav_host_fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionHelper.logAnalyticsEvent(
                "screen_view",
                "Verify Phone"
        );
    }

}
