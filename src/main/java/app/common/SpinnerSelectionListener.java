/*
 * Bridges an AdapterView's selection events to a data-binding InverseBindingListener so a two-way
 * bound selection is read back after each change; position and id are ignored.
 */
package app.common;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final InverseBindingListener callback;

    public SpinnerSelectionListener(InverseBindingListener callback) {
        this.callback = callback;
    }

    /**
     * callback.onChange() runs both when an item is selected and when the selection is cleared.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null callback makes a selection do nothing.
        if (this.callback != null) {
            callback.onChange();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        callback.onChange();
    }
}
