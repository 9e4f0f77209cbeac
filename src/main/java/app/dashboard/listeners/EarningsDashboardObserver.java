/*
 * Fills the earnings header from an earnings-dashboard response. The loading state is cleared for
 * every outcome. On success, the user's name and image URL are saved and the profile header is
 * refreshed. It then builds two POI summary cards and two monthly earnings rows and sets them as
 * adapters on the header's lists. A failed response shows the server's info text, and a null
 * response shows a not-connected message.
 */
package app.dashboard.listeners;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.EarningDashboard;
import com.branetix.user.repository.model.EarningsDashboardResponse;
import com.branetix.user.repository.model.MonthlyEarnings;
import com.branetix.user.repository.model.POISummary;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.ArrayList;

import app.ui.binding.RedeemBaseBinding;
import app.ui.list.MonthlyEarningsAdapter;
import app.ui.list.POISummaryAdapter;

public final class EarningsDashboardObserver implements Observer<EarningsDashboardResponse> {

    public final DashboardActivity activity;

    public EarningsDashboardObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EarningsDashboardResponse earningsDashboardResponse) {
        final DashboardActivity dashboardActivity = this.activity;
        EarningsDashboardResponse response = earningsDashboardResponse;
        ((RedeemBaseBinding) dashboardActivity.binding).earningsHeader.setLoading(false);
        ((RedeemBaseBinding) dashboardActivity.binding).earningsHeader.progress.setAnimating(false);

        // Null is checked before any field is read. A null response is treated as a connection
        // failure, not as an empty result.
        if (response != null) {

            // Success needs both success == 1 and non-null data. Any other case shows the server's
            // info text in a snackbar.
            if (response.getSuccess() == 1 && response.getData() != null) {
                // The name and profile image URL are saved under string-resource keys, then the
                // header is refreshed and bound to the same data object.
                dashboardActivity.preferences.putString(dashboardActivity.getString(R.string.first_name), response.getData().getName());
                dashboardActivity.preferences.putString(dashboardActivity.getString(R.string.image_url), response.getData().getProfileUrl());

                dashboardActivity.updateProfileHeader();
                ((RedeemBaseBinding) dashboardActivity.binding).earningsHeader.setProfile(response.getData());

                ArrayList<POISummary> poiSummaries = new ArrayList<>();

                EarningDashboard earningDashboard = response.getData();

                // Type 1 marks the today card. It pairs today's added and approved counts with
                // today's target and target bonus.
                POISummary today = new POISummary();
                today.setType(1);
                today.setTitle(dashboardActivity.getString(R.string.today_s_pois_earnings));
                today.setLabel1(dashboardActivity.getString(R.string.poi_added));
                today.setLabel2(dashboardActivity.getString(R.string.poi_approved));

                today.setValue1(earningDashboard.getTodaysaddedpoi());
                today.setValue2(earningDashboard.getTodaysapprovedpoi());
                today.setTodaysTargetPOI(earningDashboard.getTodaysTargetpoi());
                today.setTodaysTargetPOIBonus(earningDashboard.getTodaysTargetpoiBonus());
                poiSummaries.add(today);


                // Type 2 marks the overall card. It holds pending and disapproved totals and sets
                // no target fields.
                POISummary summary = new POISummary();
                summary.setType(2);
                summary.setTitle(dashboardActivity.getString(R.string.poi_summary));

                summary.setLabel1(dashboardActivity.getString(R.string.poi_pending));
                summary.setLabel2(dashboardActivity.getString(R.string.poi_disapproved));

                summary.setValue1(earningDashboard.getOverallPendingpoi());
                summary.setValue2(earningDashboard.getOverallDisapprovedpoi());
                poiSummaries.add(summary);

                POISummaryAdapter summaryAdapter = new POISummaryAdapter(dashboardActivity, poiSummaries);
                ((RedeemBaseBinding) dashboardActivity.binding).earningsHeader.poiList.setAdapter(summaryAdapter);


                ArrayList<MonthlyEarnings> monthlyEarningsList = new ArrayList<>();
                EarningDashboard monthlyEarnings = response.getData();

                MonthlyEarnings drivingEarnings = new MonthlyEarnings();
                drivingEarnings.setType(1);
                drivingEarnings.setName(dashboardActivity.getString(R.string.driving_earnings));
                drivingEarnings.setEarnings(monthlyEarnings.getMonthlyEarningsdriving());
                // intValue truncates the target value. For example, 99.9 becomes 99, which shows
                // the hint, and 100.0 becomes 100, which shows the achieved message.
                drivingEarnings.setPercentage(monthlyEarnings.getMonthlyTargetdriving().intValue());
                drivingEarnings.setRemainingtarget(0);

                // Only the driving row switches between the hint and the achieved text, at a
                // percentage of 100 or more.
                String drivingTarget = drivingEarnings.getPercentage() < 100 ? dashboardActivity.getString(R.string.monthly_driving_target_hint) : dashboardActivity.getString(R.string.monthly_driving_target_achieved);
                drivingEarnings.setMessage(drivingTarget);

                monthlyEarningsList.add(drivingEarnings);


                MonthlyEarnings poiEarnings = new MonthlyEarnings();
                poiEarnings.setType(2);
                poiEarnings.setName(dashboardActivity.getString(R.string.adding_pois));
                poiEarnings.setEarnings(monthlyEarnings.getMonthlyEarningspoi());
                poiEarnings.setPercentage(monthlyEarnings.getMonthlyTargetpoi().intValue());
                poiEarnings.setRemainingtarget(0);

                poiEarnings.setMonthlyApproved(monthlyEarnings.getPoiMonthlyReached());
                poiEarnings.setMonthlyTarget(monthlyEarnings.getPoiMonthlyTarget());

                // The hint is filled with target minus reached. For example, a target of 50 and 30
                // reached gives 20, and 60 reached gives -10. The POI row always uses this hint,
                // whatever its percentage.
                String message = String.format(dashboardActivity.getString(R.string.monthly_poi_target_hint), monthlyEarnings.getPoiMonthlyTarget() - monthlyEarnings.getPoiMonthlyReached());

                poiEarnings.setMessage(message);

                monthlyEarningsList.add(poiEarnings);

                // Adapters are created anew for each response, so each emission replaces both
                // lists entirely.
                MonthlyEarningsAdapter adapter = new MonthlyEarningsAdapter(dashboardActivity, monthlyEarningsList);
                ((RedeemBaseBinding) dashboardActivity.binding).earningsHeader.monthlyList.setAdapter(adapter);

            } else {
                dashboardActivity.permissionHelper.showSnackbarText(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), response.getInfo(), Gravity.BOTTOM);
            }
        } else {
            dashboardActivity.permissionHelper.showSnackbarResource(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
        }
    }
}
