/*
 * Closes the dialog, then opens the app settings screen through the fragment's appHelper, doing
 * the same as PrimaryFragmentClickListener.
 */
package app.location.permission;

import android.content.DialogInterface;

public final class SecondaryFragmentClickListener implements DialogInterface.OnClickListener {
    public final BaseBindingDialogFragment fragment;

    public SecondaryFragmentClickListener(BaseBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseBindingDialogFragment baseBindingDialogFragment = this.fragment;
        dialog.dismiss();
        baseBindingDialogFragment.appHelper.openAppSettings();
    }
}
