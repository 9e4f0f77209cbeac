/*
 * Applies the dashboard's startup details response to the activity. It clears the loading state.
 * On success it may show an update dialog, then copies radii, vehicle type, metadata and
 * scratch-card state into the activity and preferences; failures show a snackbar.
 * DashboardLocationCallback reads the poiRadius and anomalyRadius set here. The isLoadingMore flag
 * set here decides, both here and in that callback, whether nearby transport is fetched.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.branetix.user.R;
import com.branetix.user.repository.model.AppDetails;
import com.branetix.user.repository.model.AppRedeemDetails;
import com.branetix.user.repository.model.MetadataDetails;
import com.branetix.user.repository.model.RedeemDetailsResponse;
import com.branetix.user.repository.model.ScratchCardDetails;
import com.branetix.user.view.activity.DashboardActivity;

import app.ui.binding.DownloadDialogBinding;

public final class RedeemDetailsObserver implements Observer<RedeemDetailsResponse> {

    public final DashboardActivity activity;

    public RedeemDetailsObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(RedeemDetailsResponse redeemResponse) {
        // Cleared first so the loading state ends on every outcome, including a null response.
        activity.binding.setLoading(false);
        if (redeemResponse != null) {
            if (redeemResponse.getSuccess() == 1 && redeemResponse.getData() != null) {
                AppRedeemDetails redeemDetails = redeemResponse.getData();
                AppDetails appDetails = redeemDetails.getAppDetails();
                // Any server version other than the literal "1.15", compared ignoring case, opens
                // the update dialog. appDetails and its version must be non-null on this path.
                if (!appDetails.getCurrentAppVersion().equalsIgnoreCase("1.15")) {
                    // A dialog already on screen is dismissed before the field is replaced, so the
                    // old one is not left showing with no reference to it.
                    if (activity.infoDialog != null && activity.infoDialog.isShowing()) {
                        activity.infoDialog.dismiss();
                    }

                    int apkSize = appDetails.getApkSize();
                    boolean isMandatory = appDetails.getUpdateMandatory();

                    if (activity.infoDialog != null && activity.infoDialog.isShowing()) {
                        activity.infoDialog.dismiss();
                    }

                    activity.infoDialog = new Dialog(activity, R.style.CustomDialog);
                    activity.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DownloadDialogBinding infoBinding = DataBindingUtil
                            .inflate(activity.getLayoutInflater(),
                                    R.layout.dialog_app_update, null, false);
                    activity.infoDialog.setContentView(infoBinding.getRoot());
                    // A mandatory update makes the dialog non-cancelable, so back presses and
                    // outside taps cannot close it; the details section is shown only when the
                    // update is mandatory.
                    activity.infoDialog.setCancelable(!isMandatory);
                    activity.infoDialog.getWindow()
                            .setBackgroundDrawableResource(android.R.color.transparent);
                    // The window is given a transparent background and a full-width,
                    // content-height layout.
                    activity.infoDialog.getWindow()
                            .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);

                    infoBinding.setDownloadSize(apkSize);
                    infoBinding.setShowDetails(isMandatory);
                    infoBinding.setClickHandler(new UpdateClickListener(activity));

                    activity.infoDialog.show();
                }

                activity.binding.setRedeemDetails(redeemDetails.getRedeemDetails());

                // poiRadius is replaced on every successful response.
                activity.poiRadius = appDetails.getPoiRadius();
                // Without metadata details the previous anomaly radius is kept.
                if (redeemDetails.getMetadataDetails() != null) {
                    activity.anomalyRadius = redeemDetails.getMetadataDetails().getAnomalyRadius();
                }

                // An empty vehicle value leaves any stored one in place.
                if (!TextUtils.isEmpty(redeemDetails.getUserVehicle())) {
                    activity.preferences.putString(activity.getString(R.string.vehicle_type),
                            redeemDetails.getUserVehicle());
                }

                MetadataDetails metadataDetails = redeemDetails.getMetadataDetails();

                if (metadataDetails != null) {
                    // Metadata is kept in preferences as a Gson JSON string, next to the POI image
                    // count.
                    activity.preferences.putString(activity.getString(R.string.api_metadata),
                            new Gson().toJson(metadataDetails));
                    activity.preferences.putInt(activity.getString(R.string.poi_image_count),
                            metadataDetails.getPoiImageCount());

                    // When isLoadingMore is false and a location is already known, transport is
                    // fetched here. DashboardLocationCallback makes the same check, so a fetch
                    // happens whichever of the two arrives later.
                    activity.isLoadingMore = metadataDetails.getLocation();

                    if (!activity.isLoadingMore && activity.lastLocation != null) {
                        activity.fetchNearbyTransport(activity.lastLocation.getLatitude(),
                                activity.lastLocation.getLongitude());
                    }
                }

                ScratchCardDetails scratchCardDetails = redeemDetails.getScratchCardDetails();
                // The card is shown with a shake animation only when details and an ID both exist.
                // Otherwise the animation stops, the card is hidden, and amount, ID and type reset
                // to 0, "" and 0, so no earlier card's values remain.
                if (scratchCardDetails != null && scratchCardDetails.getScratchID() != null) {
                    activity.binding.showRedeem(true);
                    Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    activity.binding.scratchCard.startAnimation(myAnim);
                    activity.scratchCardAmount = scratchCardDetails.getAmount();
                    activity.scratchCardId = scratchCardDetails.getScratchID();
                    activity.scratchCardType = scratchCardDetails.getType();
                } else {
                    activity.binding.scratchCard.clearAnimation();
                    activity.binding.showRedeem(false);
                    activity.scratchCardAmount = 0;
                    activity.scratchCardId = "";
                    activity.scratchCardType = 0;
                }
            } else {
                // A non-success flag or missing data shows the server's info text.
                activity.permissionHelper.showSnackbarText(activity.binding.getRoot(),
                        redeemResponse.getInfo(), Gravity.BOTTOM);
            }
        } else {
            // A null response is treated as a connection failure.
            activity.permissionHelper.showSnackbarResource(activity.binding.getRoot(),
                    R.string.server_not_connected, Gravity.BOTTOM);
        }
    }

}
