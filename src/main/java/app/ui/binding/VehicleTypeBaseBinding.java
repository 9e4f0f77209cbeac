/*
 * Declares a vehicle-type screen binding. The constructor receives the layout's buttons,
 * guidelines, spacers, text views, list and card, and keeps two buttons, the container and five
 * text views as fields. Subclasses implement seven setters for its bound values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class VehicleTypeBaseBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final LinearLayout vehicleTypeContainer;

  public final TextView descriptionView;

  public final TextView descriptionTitleView;

  public final TextView thirdPartyNoteView;

  public final TextView thirdPartyNoteTitleView;

  public final TextView currentPhoneView;

  public ClickCallback clickListener;

  /**
   * Boxed Booleans start null. VehicleTypeBinding unboxes null as false, which hides the views
   * they control.
   */
  public Boolean showThirdParty;

  public Boolean hasPhoneNumber;

  /**
   * This is set by setDescription. The descriptionTextView constructor argument is a view and is
   * unrelated to this string.
   */
  public String descriptionText;

  public String thirdPartyNote;

  /**
   * This is the raw value; VehicleTypeBinding formats it into the current_phone string resource
   * before display.
   */
  public String currentPhone;

  /**
   * Arguments are positional, and VehicleTypeBinding casts most of them from slots 9 to 23 of its
   * bindings array. Only the ones assigned below are kept.
   */
  public VehicleTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Guideline guidelineCenter,
      Guideline guidelineMarginEnd, Guideline guidelineMarginStart, ImageView imageBack,
      LinearLayout vehicleTypeContainer, RelativeLayout layoutTop, Space spacer,
      androidx.legacy.widget.Space spacerTop, TextView descriptionView, TextView descriptionTitleView,
      TextView thirdPartyNoteView, TextView thirdPartyNoteTitleView, TextView currentPhoneView,
      TextView descriptionTextView, TextView descriptionHeaderView, TextView setupView,
      TextView thirdPartyNoteHeaderView, TextView thirdPartyNoteDetailView, TextView titleView,
      RecyclerView vehicleListView, MaterialCardView vehicleTypeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.vehicleTypeContainer = vehicleTypeContainer;
    this.descriptionView = descriptionView;
    this.descriptionTitleView = descriptionTitleView;
    this.thirdPartyNoteView = thirdPartyNoteView;
    this.thirdPartyNoteTitleView = thirdPartyNoteTitleView;
    this.currentPhoneView = currentPhoneView;
  }

  public abstract void setClickListener(ClickCallback clickListener);

  public abstract void setShowThirdParty(Boolean showThirdParty);

  public abstract void setHasPhoneNumber(Boolean hasPhoneNumber);

  public abstract void setDescription(String descriptionText);

  public abstract void setThirdPartyNote(String thirdPartyNote);

  public abstract void setCurrentPhone(String currentPhone);

  public abstract void setCallback(DetailViewModel callback);
}
