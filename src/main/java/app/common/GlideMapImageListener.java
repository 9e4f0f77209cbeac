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
     * e0() and t() run only when B() returns true. Each RemoteException is rethrown as an
     * unchecked RuntimeRemoteException, and the remaining calls are skipped.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (delegate.isInfoWindowShown()) {
            delegate.hideInfoWindow();
            delegate.showInfoWindow();
        }
        return false;
    }
}
