package app.common;

import android.widget.RadioGroup;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final h.k.g_2 callback;

    public RadioChangeListener(h.k.g_2 callback) {
        this.callback = callback;
    }

    /**
     * callback must be non-null, because it runs on every checked change.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        callback.a();
    }
}
