/*
 * Handles each page of transport news, using the activity's newsPageOffset to tell the first page
 * (offset 0) from later ones. A non-empty first page opens a full-screen dialog holding a
 * paginated list. Later pages remove the activity's last news item and append to the shared list.
 * An empty later page ends pagination, and a null list clears loading and shows a connection
 * error.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.ArrayList;

import app.ui.binding.RecyclerBinding;
import app.ui.binding.RedeemBaseBinding;
import app.ui.list.TransportNewsAdapter;

public final class NewsListObserver implements Observer<ArrayList> {

    public final DashboardActivity activity;

    public NewsListObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList arrayList) {
        final DashboardActivity dashboardActivity = this.activity;
        ArrayList newsList = arrayList;
        // The dashboard-wide loading view is stopped only for the first page. Later pages leave it
        // alone.
        if (dashboardActivity.newsPageOffset == 0) {
            ((RedeemBaseBinding) dashboardActivity.binding).setLoading(false);
            ((RedeemBaseBinding) dashboardActivity.binding).progressSection.progressView.setAnimating(false);
        }

        if (newsList != null) {

            if (newsList.size() > 0) {

                if (dashboardActivity.newsPageOffset == 0) {
                    // transportNews is the same list object given to the adapter, so later addAll
                    // calls on transportNews change the list that adapter was built with.
                    dashboardActivity.transportNews = newsList;
                    dashboardActivity.newsAdapter = new TransportNewsAdapter(dashboardActivity, newsList);
                    final Dialog dialog = new Dialog(dashboardActivity, R.style.CustomDialog);
                    // It must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    RecyclerBinding binding = DataBindingUtil.inflate(dashboardActivity.getLayoutInflater(), R.layout.dialog_news, null, false);
                    dialog.setContentView(binding.getRoot());
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog fills the screen.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // The manager is stored on the activity.
                    dashboardActivity.linearLayoutManager = new LinearLayoutManager(dashboardActivity, RecyclerView.VERTICAL, false);
                    binding.recyclerView.setLayoutManager(dashboardActivity.linearLayoutManager);
                    binding.recyclerView.setAdapter(dashboardActivity.newsAdapter);
                    dialog.show();
                    // The scroll listener is added after show and gets the activity, whose paging
                    // fields drive later page loads.
                    binding.recyclerView.addOnScrollListener(new DashboardScrollPaginationListener(dashboardActivity));
                    binding.setClickHandler(new DialogDismissClickListener2(dialog));

                } else {
                    // removeLastNewsItem runs before the new page is appended.
                    dashboardActivity.removeLastNewsItem();
                    dashboardActivity.transportNews.addAll(newsList);
                    dashboardActivity.newsAdapter.notifyDataSetChanged();
                    // Clearing isLoadingNews after appending allows another page to be requested.
                    dashboardActivity.isLoadingNews = false;
                }

            } else if (dashboardActivity.newsPageOffset == 0) {
                dashboardActivity.permissionHelper.showSnackbarResource(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), R.string.no_records, Gravity.BOTTOM);
            } else {
                // An empty later page sets isLastNewsPage, removes the last item, clears loading
                // and lowers the offset by 3. For example, an offset of 6 becomes 3.
                dashboardActivity.isLastNewsPage = true;
                dashboardActivity.removeLastNewsItem();
                dashboardActivity.isLoadingNews = false;
                dashboardActivity.newsPageOffset -= 3;
            }
        } else {
            // A null list clears only isLoadingNews. On a first page the spinner was already
            // stopped above.
            dashboardActivity.isLoadingNews = false;
            dashboardActivity.permissionHelper.showSnackbarResource(((RedeemBaseBinding) dashboardActivity.binding).getRoot(), R.string.server_not_connected, Gravity.BOTTOM);
        }
    }
}
