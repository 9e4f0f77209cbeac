package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info windows of the dashboard's POI markers: name, address and the POI's image.
 */
public class MapsContext implements GoogleMap.InfoWindowAdapter {

    public Context context;

    public MapsContext(Context context) {
        this.context = context;
    }

    /** The map's own frame is kept; getInfoContents fills it. */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Titles are "name######imageUrl" (DashboardActivity.buildMarkerOptions) and the snippet is the
     * address. The image arrives after the window is drawn, so GlideMapImageListener redraws it.
     * A marker without a title (the anomaly markers) gets no window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        String title = marker.getTitle();
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        String[] parts = title.split("######", 2);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setText(parts[0]);
        layout.addView(name);
        if (!TextUtils.isEmpty(marker.getSnippet())) {
            TextView address = new TextView(context);
            address.setText(marker.getSnippet());
            layout.addView(address);
        }
        if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(parts[1]).listener(new GlideMapImageListener(this, marker)).into(image);
        }
        return layout;
    }
}
