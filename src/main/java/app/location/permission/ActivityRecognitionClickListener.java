/*
 * Closes the dialog, then has the bound fragment ask for the activity recognition permission under
 * request code 2.
 */
package app.location.permission;

import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

public final class ActivityRecognitionClickListener implements DialogInterface.OnClickListener {
    public final BaseBindingDialogFragment fragment;

    public ActivityRecognitionClickListener(BaseBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment localFragment = fragment;
        dialog.dismiss();
        // Below API 29 nothing is requested, so the click only closes the dialog and no permission
        // result follows.
        if (Build.VERSION.SDK_INT >= 29)
            localFragment.requestPermissions(new String[] { "android.permission.ACTIVITY_RECOGNITION" }, 2);
    }
}
