/*
 * Abstract ViewDataBinding base whose constructor hands its three arguments unchanged to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public BaseScreenBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
