package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast of the user-consent flow. On success the consent intent is
 * handed to the callback, which starts it; a timeout is reported as a failure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    public Listener callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || callback == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                callback.onSuccess(consentIntent);
                break;
            case CommonStatusCodes.TIMEOUT:
                callback.onFailure();
                break;
            default:
                break;
        }
    }

    /**
     * Told the outcome of one SMS Retriever wait.
     */
    public interface Listener {
        void onSuccess(Intent consentIntent);

        void onFailure();
    }
}
