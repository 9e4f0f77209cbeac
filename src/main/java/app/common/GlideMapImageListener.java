package app.common;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.Marker;

public class GlideMapImageListener implements RequestListener {

    public final Marker delegate;

    public GlideMapImageListener(MapsContext mapsContext, Marker delegate) {
        this.delegate = delegate;
    }

    /**
     * Both callbacks always return false.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    /**
     * The window is redrawn only for an image that did not come from the memory cache, and only
     * while it is shown: the redraw loads the image again, from that cache. Each RemoteException is
     * rethrown as an unchecked RuntimeRemoteException, and the remaining calls are skipped.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (dataSource != DataSource.MEMORY_CACHE && delegate.isInfoWindowShown()) {
            delegate.hideInfoWindow();
            delegate.showInfoWindow();
        }
        return false;
    }
}
