/*
 * Observes the reward reply on ScratchCardActivity and first stops the progress UI. Any non-null
 * reply marks the activity's result as received. A success code also advances the stored scratch
 * counter and refreshes the scratch state, and for scratch type 1 opens a success dialog whose
 * button is handled by PoiNavigateClickListener. The server's info text goes to a snackbar for
 * both success and failure codes, while a null reply shows the not-connected message.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.view.activity.ScratchCardActivity;

import app.ui.binding.ScratchBinding;

public final class ScratchCardRewardListener implements Observer {
  public final ScratchCardActivity activity;

  public ScratchCardRewardListener(final ScratchCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    final GenericResponseNew response = (GenericResponseNew) value;
    ((ScratchBinding) activity.binding).progressLayout.progressView.setAnimating(false);
    activity.binding.setLoading(Boolean.FALSE);
    if (response != null) {
      // This is set for a failure code as well, not only on success.
      activity.isResultSuccess = true;
      if (response.getSuccess() == 1) {
        // Traced: a stored 0 becomes 1, 1 becomes 2, 2 becomes 3, and 3 becomes 0, so the value
        // cycles through 0 to 3.
        int scratchCount = activity.preferences.getInt(activity.getString(R.string.scratch_count));
        // the stored count starts again at 0 once it has passed 2
        activity.preferences.putInt(activity.getString(R.string.scratch_count), scratchCount > 2 ? 0 : scratchCount + 1);
        activity.updateScratchState(false);
        if (activity.scratchType == 1) {
          Dialog dialog = new Dialog(activity, R.style.CustomDialog);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.dialog_registration_success);
          ((TextView) dialog.findViewById(R.id.txt_dialog_message)).setText(R.string.earn_more_by_poi_message);
          ((TextView) dialog.findViewById(R.id.txt_ok_got_it)).setText(R.string.earn_more);
          // The transparent window background lets the dialog layout's own shape show; the layout
          // call makes the dialog full width but only as tall as its content.
          dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
          dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          dialog.findViewById(R.id.txt_ok_got_it).setOnClickListener(new PoiNavigateClickListener(activity, dialog));
          dialog.show();
          ((Animatable) ((ImageView) dialog.findViewById(R.id.img_tick)).getDrawable()).start();
        }
      }
      activity.permissionHelper.showSnackbarText(((ScratchBinding) activity.binding).getRoot(), response.getInfo(), Gravity.BOTTOM);
    } else {
      activity.permissionHelper.showSnackbarResource(((ScratchBinding) activity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
    }
  }
}
