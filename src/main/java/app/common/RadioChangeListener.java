/*
 * Forwards every checked change of a RadioGroup to a data-binding InverseBindingListener, so a
 * two-way bound value is read back from the group; the group and checked id are ignored.
 */
package app.common;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final InverseBindingListener callback;

    public RadioChangeListener(InverseBindingListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        callback.onChange();
    }
}
