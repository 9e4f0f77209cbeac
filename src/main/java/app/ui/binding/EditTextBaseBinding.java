/*
 * Declares an edit-text screen binding. The constructor keeps the submit button, input card, edit
 * text, clear icon and included avatar binding as fields. Subclasses implement the setters for the
 * ClickCallback and the SessionViewModel view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;

public abstract class EditTextBaseBinding extends ViewDataBinding {
  public final Button submitButton;

  public final MaterialCardView inputCard;

  public final EditText editText;

  public final ImageView clearIcon;

  /**
   * This is a nested binding for an included layout, not a plain view, so its own views are
   * reached through it.
   */
  public final AvatarViewBinding avatarInclude;

  public ClickCallback clickListener;

  public SessionViewModel viewState;

  public EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, MaterialCardView inputCard, EditText editText, ImageView clearIcon,
      AvatarViewBinding avatarInclude, TextView helpText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputCard = inputCard;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.avatarInclude = avatarInclude;
  }

  public abstract void setClickListener(ClickCallback clickListener);

  public abstract void setViewState(SessionViewModel viewState);
}
