/*
 * Declares the views and bound values shared by earnings-card bindings. The constructor stores six
 * views as final fields. EarningsBinding implements the two abstract setters: each stores its
 * value in clickListener or earnings and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.branetix.user.repository.model.MonthlyEarnings;

import app.ui.callback.ClickCallback;

public abstract class EarningsBaseBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final ImageView typeImage;

  public final LinearProgressIndicator progressIndicator;

  public final TextView iconText;

  public final TextView earningsText;

  public final TextView nameText;

  public ClickCallback clickListener;

  public MonthlyEarnings earnings;

  /**
   * The view arguments arrive already cast from the subclass's mapped bindings array.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public EarningsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView typeImage, LinearProgressIndicator progressIndicator,
      TextView iconText, TextView earningsText, TextView nameText, TextView monthlyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.typeImage = typeImage;
    this.progressIndicator = progressIndicator;
    this.iconText = iconText;
    this.earningsText = earningsText;
    this.nameText = nameText;
  }

  public abstract void setClickListener(ClickCallback clickListener);

  public abstract void setEarnings(MonthlyEarnings earnings);
}
