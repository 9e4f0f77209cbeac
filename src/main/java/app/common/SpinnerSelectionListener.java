package app.common;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final h.k.g_2 callback;

    public SpinnerSelectionListener(h.k.g_2 callback) {
        this.callback = callback;
    }

    /**
     * callback.a() runs both when an item is selected and when the selection is cleared.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.callback != null) {
            callback.a();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        callback.a();
    }
}
