/*
 * Defines the abstract binding for a view with an action button and a title view. It keeps those
 * two views and a public ClickCallback that implementations store from setClickHandler. Only these
 * two of the views passed to the constructor become fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class BasePoiEarnBinding extends ViewDataBinding {
    public ClickCallback clickHandler;
    public final Button actionButton;
    public final TextView titleView;

    public BasePoiEarnBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView poiImage, TextView titleView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    public abstract void setClickHandler(ClickCallback clickHandler);
}
