package app.common;

import android.content.Context;

/**
 * Holds a Context for code typed against i.f.a.b.i.a.b and adds no behaviour of its own.
 */
public class MapsContext implements i.f.a.b.i.a.b {

    public Context context;

    public MapsContext(Context context) {
        this.context = context;
    }
}
