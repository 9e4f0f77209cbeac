/*
 * Runnable that marks the dashboard binding's tabView as selected. As a Runnable it can be posted
 * to run later on a view or handler.
 */
package app.dashboard.listeners;

import com.branetix.user.view.activity.DashboardActivity;

import app.ui.binding.RedeemBaseBinding;

public final class SelectedTextRunnable implements Runnable {

    public final DashboardActivity activity;

    public SelectedTextRunnable(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((RedeemBaseBinding) activity.binding).tabView.setSelected(true);
    }
}
