package app.location.permission;

import android.content.DialogInterface;

public final class PrimaryFragmentClickListener implements DialogInterface.OnClickListener {
    public final BaseBindingDialogFragment fragment;

    public PrimaryFragmentClickListener(BaseBindingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseBindingDialogFragment baseBindingDialogFragment = this.fragment;
        // The dialog is closed first, then the fragment's appHelper opens the app settings
        // screen.
        dialog.dismiss();
        baseBindingDialogFragment.appHelper.openAppSettings();
    }
}
