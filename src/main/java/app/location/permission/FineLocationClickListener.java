/*
 * Closes the dialog, then has the bound fragment request fine and coarse location together under
 * request code 1.
 */
package app.location.permission;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FineLocationClickListener implements DialogInterface.OnClickListener {
    public final BaseBindingDialogFragment fragment;

    public FineLocationClickListener(BaseBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment localFragment = fragment;
        dialog.dismiss();
        // Unlike the activity's requestLocationPermissions, background location is never added
        // here, even on API 29.
        localFragment.requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 1);
    }
}
