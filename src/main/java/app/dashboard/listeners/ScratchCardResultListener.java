/*
 * Observes the reply to a scratch-card request on ScratchCardActivity. It first stops the progress
 * animation and clears the loading flag. A success code toasts the server's info text and closes
 * the screen with RESULT_OK. A failure code shows that text in a snackbar instead, and a null
 * reply shows the not-connected message.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.view.activity.ScratchCardActivity;

import app.ui.binding.ScratchBinding;

public final class ScratchCardResultListener implements Observer {
  public final ScratchCardActivity activity;

  public ScratchCardResultListener(final ScratchCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    // A null value reaches the final else branch and means no reply arrived; loading is cleared
    // before the branches, so it ends in every case.
    final GenericResponseNew response = (GenericResponseNew) value;
    ((ScratchBinding) activity.binding).progressLayout.progressView.setAnimating(false);
    activity.binding.setLoading(Boolean.FALSE);
    if (response != null) {
      if (response.getSuccess() == 1) {
        String info = response.getInfo();
        try {
          Toast.makeText(activity.permissionHelper.context, info, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          // a failing toast must not stop the screen from closing
        }
        // The result is set before finish so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      } else {
        activity.permissionHelper.showSnackbarText(((ScratchBinding) activity.binding).getRoot(), response.getInfo(), Gravity.BOTTOM);
      }
    } else {
      activity.permissionHelper.showSnackbarResource(((ScratchBinding) activity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
    }
  }
}
