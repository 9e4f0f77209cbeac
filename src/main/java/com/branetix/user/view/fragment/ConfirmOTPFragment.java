package com.branetix.user.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.branetix.user.R;

import app.ui.binding.PinCodeBinding;
import app.common.SmsBroadcastReceiver;
import app.location.permission.BaseLocationFragment;
import app.ui.handler.ConfirmOtpCallback;
import app.ui.handler.ConfirmOtpFailureListener;
import app.ui.handler.ConfirmOtpClickListener;
import app.ui.handler.ConfirmOtpSuccessListener;
import app.vehicle.viewmodel.SessionViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment to Confirm Otp sent to Driver Mobile Number
 */
public class ConfirmOTPFragment extends BaseLocationFragment<SessionViewModel, PinCodeBinding>
        implements TextWatcher {
    /**
     * A new receiver is registered in onResume and unregistered in onPause.
     */
    public SmsBroadcastReceiver smsReceiver;

    /**
     * Returns current ViewModel class
     *
     * @return View Model
     */
    @Override
    public Class<SessionViewModel> getViewModelClass() {
        return SessionViewModel.class;
    }

    /**
     * Returns Layout Ressource Id
     *
     * @return LayoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The button is enabled only when the pin is exactly four digits: "1234" enables it, "123" or
     * "12345" do not.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String otp = binding.pinView.getText().toString();
        // Every edit is stored, valid or not.
        viewModel.email.set(otp);
        Matcher matcher = Pattern.compile("\\d{4}").matcher(otp);
        boolean isValid = matcher.find() && matcher.group().equals(otp);
        if (isValid)
            binding.button.setEnabled(true);
        else
            binding.button.setEnabled(false);
    }

    /**
     * Method is Executed on View Creation
     *
     * @param view for Inflated Layout
     * @param savedInstanceState have the saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Data Binding
        binding.setViewModel(viewModel);
        binding.pinView.addTextChangedListener(this);
        SmsRetrieverClient client = SmsRetriever.getClient(context);
        // A null sender lets the consent prompt accept a message from any number.
        Task<Void> task = client.startSmsUserConsent(null);
        //---- Start the listener
        task.addOnSuccessListener(new ConfirmOtpSuccessListener(this));
        // ---------- Error on Consent Retrieval -------------
        task.addOnFailureListener(new ConfirmOtpFailureListener(this));

        binding.setListener(new ConfirmOtpClickListener(this));

        // The pin view gets focus first because showSoftInput applies to the focused view.
        binding.pinView.requestFocus();
        //Open keyboard
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.pinView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * On Activity Result is an built in callback
     * Used to get the response from System Intent
     * in this bench mark response will be from SMS Broad Caster
     *
     * @param requestCode for what type of request
     * @param resultCode  for result status of the request
     * @param data        for the getting intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 are handled; others are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives all message to us. We need to get the code from inside with regex
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                //Extract numbers from regex formatted string
                Pattern pattern = Pattern.compile("(\\d{4})");
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String code = matcher.group(0);
                    try {
                        assert code != null;
                        char[] c = code.toCharArray();
                        // The group is always four characters here, so indices 0 to 3 exist.
                        code = String.valueOf(c[0]).concat(String.valueOf(c[1]))
                                .concat(String.valueOf(c[2])).concat(String.valueOf(c[3]));
                        binding.pinView.setText(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no SMS broadcast is handled while the screen
        // is paused.
        context.unregisterReceiver(smsReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver on each resume, matching the unregister in onPause.
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.callback = new ConfirmOtpCallback(this);
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        context.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
