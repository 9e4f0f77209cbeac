/*
 * Logs why a reCAPTCHA task failed, without telling the user; the fragment passed to the
 * constructor is not kept.
 */
package app.ui.handler;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.branetix.user.view.fragment.AddPhoneFragment;


public class AddPhoneFailureListener implements OnFailureListener {
    public AddPhoneFailureListener(AddPhoneFragment addPhoneFragment) {
    }

    @Override
    public void onFailure(Exception exc) {
        // An ApiException carries a status code, which is turned into its readable name; other
        // exceptions are logged by message and skipped when it is null.
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            Log.d("Error: ", CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
        } else if (exc.getMessage() != null) {
            Log.d("Error: ", exc.getMessage());
        }
    }
}
