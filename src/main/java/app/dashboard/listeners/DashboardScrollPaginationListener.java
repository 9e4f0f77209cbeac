/*
 * Loads the next page of transport news when the user scrolls to the end of the activity's news
 * list. On each downward scroll it copies the layout manager's counts into activity fields. When
 * the end is reached, no load is running and the last page has not been hit, it checks
 * connectivity. It then appends a null loading row, advances the page offset and calls
 * loadTransportNews.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.view.activity.DashboardActivity;

public class DashboardScrollPaginationListener extends RecyclerView.OnScrollListener {

    public final DashboardActivity activity;

    public DashboardScrollPaginationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are considered; upward scrolls and a zero dy leave all state
        // alone.
        if (dy > 0) {
            activity.visibleNewsCount = activity.linearLayoutManager.getChildCount();
            activity.totalNewsCount = activity.linearLayoutManager.getItemCount();
            activity.firstVisibleNewsPosition = activity.linearLayoutManager.findFirstVisibleItemPosition();
            // Fires when visible count plus first position reaches the total, e.g. 5 visible from
            // position 10 with 15 items. isLoadingNews blocks a second load while one runs.
            if (!activity.isLoadingNews && !activity.isLastNewsPage &&
                    (activity.visibleNewsCount + activity.firstVisibleNewsPosition >= activity.totalNewsCount)) {
                // status ends true only for a network that is available and connected. A missing
                // manager, no active network, or a network that is connecting but not connected
                // gives false.
                boolean status = true;
                try {
                    ConnectivityManager connMgr = (ConnectivityManager)
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = null;
                    if (connMgr != null) {
                        activeNetworkInfo = connMgr.getActiveNetworkInfo();
                    }
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() &&
                            activeNetworkInfo.isConnectedOrConnecting()) {
                        if (!activeNetworkInfo.isConnected()) {
                            activeNetworkInfo.isFailover();
                            status = false;
                        }
                    } else {
                        status = false;
                    }
                } catch (Exception e) {
                    // If the connectivity check throws, the load is still attempted.
                    status = true;
                    e.printStackTrace();
                }
                if (status) {
                    // The flag is set before the request so later scroll events skip this branch.
                    // The null row is the placeholder: with 15 items the size becomes 16 and
                    // position 15 is announced.
                    activity.isLoadingNews = true;
                    activity.transportNews.add(null);
                    int start = activity.transportNews.size();
                    activity.newsAdapter.notifyItemInserted(start - 1);
                    // The offset advances by 3 per page, e.g. from 0 to 3, and is updated before
                    // loadTransportNews is called.
                    activity.newsPageOffset += 3;

                    activity.loadTransportNews();
                } else {
                    activity.permissionHelper.showNoNetworkSnackbar(activity.binding.getRoot(),
                            Gravity.BOTTOM);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

}
