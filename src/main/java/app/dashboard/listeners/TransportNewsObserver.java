/*
 * Turns a transport-news list into one ticker title. Each item's HTML title is converted to plain
 * text, the items are joined with " | ", and SelectedTextRunnable is posted a second later.
 */
package app.dashboard.listeners;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.branetix.user.repository.model.TransportNews;
import com.branetix.user.view.activity.DashboardActivity;

import java.util.ArrayList;

public final class TransportNewsObserver implements Observer<ArrayList<TransportNews>> {

    public final DashboardActivity activity;

    public TransportNewsObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList<TransportNews> transportNewsResponse) {
        // Refreshing ends on every delivery; a null or empty list leaves the title unchanged.
        activity.binding.setRefreshing(false);

        if (transportNewsResponse != null && transportNewsResponse.size() > 0) {
            ArrayList<String> newsTitles = new ArrayList<>();
            for (TransportNews transportNews : transportNewsResponse) {
                // Items without a title add a single space so positions stay aligned; for example,
                // titles "A", none and "B" give "A |   | B".
                String transportText = " ";

                if (transportNews.getTitle() != null) {
                    String newsText = transportNews.getTitle().getRendered();

                    // FROM_HTML_MODE_LEGACY exists from Android N; older versions use the
                    // one-argument form. Both results are trimmed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        transportText = Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY)
                                .toString().trim();
                    } else {
                        transportText = Html.fromHtml(newsText).toString().trim();
                    }
                }
                newsTitles.add(transportText);
            }

            activity.binding.setTitle(TextUtils.join(" | ", newsTitles));
            activity.binding.contentLayout.postDelayed(new SelectedTextRunnable(activity), 1000);
        }
    }

}
