/*
 * Declares a message dialog binding. It keeps the confirm button as a field and leaves the
 * click-callback setter to subclasses, which store the callback in clickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class MessageDialogBaseBinding extends ViewDataBinding {
  public final Button confirmButton;

  public ClickCallback clickListener;

  public MessageDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView activityImage, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(ClickCallback clickListener);
}
