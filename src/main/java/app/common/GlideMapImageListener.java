package app.common;

import android.os.RemoteException;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class GlideMapImageListener implements i.c.a.o.d {

    public final i.f.a.b.i.g.b delegate;

    public GlideMapImageListener(MapsContext mapsContext, i.f.a.b.i.g.b delegate) {
        this.delegate = delegate;
    }

    /**
     * Both callbacks always return false.
     */
    @Override
    public boolean b(GlideException e, Object model, i.c.a.o.h.h_2 target, boolean isFirstResource) {
        return false;
    }

    /**
     * e0() and t() run only when B() returns true. Each RemoteException is rethrown as an
     * unchecked RuntimeRemoteException, and the remaining calls are skipped.
     */
    @Override
    public boolean a(Object resource, Object model, i.c.a.o.h.h_2 target, i.c.a.k.a dataSource, boolean isFirstResource) {
        boolean infoWindowShown;
        try {
            infoWindowShown = delegate.a.B();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (infoWindowShown) {
            try {
                delegate.a.e0();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                delegate.a.t();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        return false;
    }
}
