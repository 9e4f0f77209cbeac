/*
 * Click handler on a dialog shown by ScratchCardActivity. It closes the dialog, then opens
 * PointOfInterestActivity with the poi_type extra set to the places-of-interest string. It
 * finishes ScratchCardActivity, so going back does not return to it.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.view.activity.PointOfInterestActivity;
import com.branetix.user.view.activity.ScratchCardActivity;

public class PoiNavigateClickListener implements View.OnClickListener {

    public final ScratchCardActivity activity;
    public final Dialog dialog;

    public PoiNavigateClickListener(ScratchCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it is closed while its window's
        // activity is still alive.
        dialog.dismiss();
        Intent intent = new Intent(activity, PointOfInterestActivity.class);
        intent.putExtra(activity.getString(R.string.poi_type), activity.getString(R.string.places_of_interest));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        activity.finish();
    }
}
