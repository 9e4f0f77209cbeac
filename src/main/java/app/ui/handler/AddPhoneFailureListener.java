package app.ui.handler;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.branetix.user.view.fragment.AddPhoneFragment;

import app.extra.api.status.StatusCodes;

/**
 * Logs a failed reCAPTCHA step. The fragment argument is not kept, and nothing is retried.
 */
public class AddPhoneFailureListener implements i.f.a.b.n.d {
    public AddPhoneFailureListener(AddPhoneFragment addPhoneFragment) {
    }

    @Override
    public void onFailure(Exception exc) {
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            Log.d("Error: ", StatusCodes.describe(apiException.b.c_3));
        } else if (exc.getMessage() != null) {
            Log.d("Error: ", exc.getMessage());
        }
    }
}
