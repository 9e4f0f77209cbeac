/*
 * Abstract binding base for a layout with an action button and a click handler variable. Of the
 * views its constructor receives, it keeps only actionButton. Subclasses such as
 * LocationMessageBinding implement setClickHandler and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button actionButton;
    // variables
    public ClickCallback mClickHandler;

    public ButtonBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton, ImageView materialCardView3, TextView textView2, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setClickHandler(ClickCallback ClickHandler);

}
