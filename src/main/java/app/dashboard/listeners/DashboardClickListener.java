/*
 * Sends each dashboard button tap to its action, chosen by the tapped view's id. The actions open
 * profile, settings and phone-verification screens, start adding an incident or point of interest,
 * open a scratch card, reload news, retry vehicle setup, or request background location. The
 * scratch-card and news branches first run the same connectivity check and show a no-network
 * snackbar if it fails. The news branch resets the activity's paging fields so that
 * NewsListObserver treats the next result as a first page.
 */
package app.dashboard.listeners;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;
import com.branetix.user.view.activity.ScratchCardActivity;
import com.branetix.user.view.activity.SettingsActivity;
import com.branetix.user.view.activity.SignUpActivity;
import com.branetix.user.view.activity.VerifyPhoneActivity;

import java.util.Objects;

import app.ui.binding.RedeemBaseBinding;
import app.ui.callback.ClickCallback;

public final class DashboardClickListener implements ClickCallback {

    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final DashboardActivity dashboardActivity = this.activity;

        Objects.requireNonNull(dashboardActivity);

        String verified;

        // The profile button checks the stored phone-verified value. If it is empty or missing, it
        // opens phone verification for a result with request code 235. Otherwise it opens
        // SignUpActivity directly.
        if (view.getId() == R.id.fab_profile) {

            verified = dashboardActivity.preferences.getString(dashboardActivity.getString(R.string.phone_number_verified));

            if (TextUtils.isEmpty(verified)) {
                dashboardActivity.startActivityForResult(new Intent(dashboardActivity, VerifyPhoneActivity.class), 235);
                dashboardActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            } else {
                dashboardActivity.startActivity(new Intent(dashboardActivity, SignUpActivity.class));
                dashboardActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }

        } else if (view.getId() == R.id.fab_add_incident) {
            // Sets poiType before verifyAndProceed runs, so the shared flow knows which kind of
            // entry is being added.
            dashboardActivity.poiType = dashboardActivity.getString(R.string.incident);
            dashboardActivity.verifyAndProceed();
        } else if (view.getId() == R.id.fab_add_poi) {
            dashboardActivity.poiType = dashboardActivity.getString(R.string.places_of_interest);
            dashboardActivity.verifyAndProceed();
        } else if (view.getId() == R.id.fab_settings) {

            dashboardActivity.startActivity(new Intent(dashboardActivity, SettingsActivity.class));
            dashboardActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);


        } else if (view.getId() == R.id.card_scratch) {
            boolean hasNetwork;

            // Only a connected network counts; a failed check is treated as online
            try {
                ConnectivityManager cm = (ConnectivityManager) dashboardActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    // A network that is available and still connecting, but not yet connected,
                    // counts as offline here.
                    if (cm.getActiveNetworkInfo().isConnected()) {
                        hasNetwork = true;
                    } else {
                        cm.getActiveNetworkInfo().isFailover();
                        hasNetwork = false;
                    }
                } else {
                    hasNetwork = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                hasNetwork = true;
            }

            if (hasNetwork) {

                // This flag is set before the scratch card screen opens and stays set whatever
                // that screen returns.
                dashboardActivity.isRegistrationPending = true;

                Intent intent = new Intent(dashboardActivity, ScratchCardActivity.class);
                // Extras use string-resource keys.
                intent.putExtra(dashboardActivity.getString(R.string.scratch_card_id), dashboardActivity.scratchCardId);
                intent.putExtra(dashboardActivity.getString(R.string.amount), dashboardActivity.scratchCardAmount);
                intent.putExtra(dashboardActivity.getString(R.string.scratch_type), dashboardActivity.scratchCardType);
                // Opens the scratch card for a result with request code 236. The binding's
                // scratchCard view is shared in the scene transition under the scratch_card
                // transition name.
                dashboardActivity.startActivityForResult(intent, 236, ActivityOptions.makeSceneTransitionAnimation(dashboardActivity, ((RedeemBaseBinding) dashboardActivity.binding).scratchCard, dashboardActivity.getString(R.string.scratch_card)).toBundle());

            } else {
                dashboardActivity.permissionHelper.showNoNetworkSnackbar(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), Gravity.BOTTOM);
            }
        } else if (view.getId() == R.id.btn_retry) {

            dashboardActivity.initVehicleSetup();

        } else if (view.getId() == R.id.btn_create_my_profile) {

            // Uses request code 237, the same code VerifyPhoneClickListener uses, so both paths
            // return to the activity the same way.
            dashboardActivity.startActivityForResult(new Intent(dashboardActivity, VerifyPhoneActivity.class), 237);
            dashboardActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        } else if (view.getId() == R.id.news_container) {
            boolean hasNetwork;

            // Only a connected network counts; a failed check is treated as online
            try {
                ConnectivityManager cm = (ConnectivityManager) dashboardActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    if (cm.getActiveNetworkInfo().isConnected()) {
                        hasNetwork = true;
                    } else {
                        cm.getActiveNetworkInfo().isFailover();
                        hasNetwork = false;
                    }
                } else {
                    hasNetwork = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                hasNetwork = true;
            }

            if (hasNetwork) {

                // Every paging field is reset to zero or false before loading. With newsPageOffset
                // at 0, NewsListObserver treats the result as a first page and opens a new news
                // dialog instead of appending.
                dashboardActivity.isLoadingNews = false;
                dashboardActivity.isLastNewsPage = false;
                dashboardActivity.visibleNewsCount = 0;
                dashboardActivity.totalNewsCount = 0;
                dashboardActivity.firstVisibleNewsPosition = 0;
                dashboardActivity.newsPageOffset = 0;
                dashboardActivity.loadTransportNews();
            } else {
                dashboardActivity.permissionHelper.showNoNetworkSnackbar(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), Gravity.BOTTOM);
            }
        } else if (view.getId() == R.id.txt_background_location_allow) {
            dashboardActivity.checkBackgroundLocationPermission();
        }
    }
}
