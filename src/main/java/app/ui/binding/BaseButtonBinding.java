/*
 * Abstract binding for a layout that exposes its button as a field and holds a public
 * ClickCallback slot; a subclass such as ClickableCardBinding fills the slot through setListener
 * and calls it when the button is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public final Button button;

    public ClickCallback listener;

    public BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView image, TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setListener(ClickCallback listener);
}
