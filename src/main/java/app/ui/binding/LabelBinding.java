/*
 * Base for a layout with a name label. It adds no fields, and the nameView argument is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public LabelBinding(Object component, View root, int localFieldCount, @Nullable TextView nameView) {
        super(component, root, localFieldCount);
    }

}
