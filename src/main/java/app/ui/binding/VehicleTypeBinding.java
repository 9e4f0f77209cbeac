/*
 * Binds five values and one click callback to the vehicle-type screen's buttons and text views.
 * Setters store a field, raise their dirty bit and request a rebind. executeBindings() copies and
 * clears the bits, then runs each group of view updates only when its own bit or the full-rebind
 * bit 0x80 is in the snapshot. Two Booleans each drive the visibility of three views, three
 * Strings set text, and all three click listeners lead through onItemClick to one ClickCallback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;
import com.google.android.material.card.MaterialCardView;
import com.branetix.user.R;
import com.branetix.user.BR;

/**
 * Binds the vehicle-type layout. Each setter records one bit in dirtyFlags, and executeBindings() runs only the
 * view updates whose mask overlaps those bits. Bits: 0x1 showThirdParty, 0x2 currentPhone, 0x4
 * thirdPartyNote, 0x8 hasPhoneNumber, 0x10 clickListener, 0x40 description, 0x80 full rebind.
 */
public class VehicleTypeBinding extends VehicleTypeBaseBinding implements ItemClickListener.ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These resource ids map to slots 9 to 23 of the 24-slot array. Slots 0 to 8 hold the root and
    // the bound views, read by index in the private constructor.
    sViewsWithIds.put(R.id.guideline_margin_start, 9);
    sViewsWithIds.put(R.id.guideline_margin_end, 10);
    sViewsWithIds.put(R.id.guideline_center, 11);
    sViewsWithIds.put(R.id.spacer_top, 12);
    sViewsWithIds.put(R.id.layout_top, 13);
    sViewsWithIds.put(R.id.img_back, 14);
    sViewsWithIds.put(R.id.txt_title, 15);
    sViewsWithIds.put(R.id.txt_description_title, 16);
    sViewsWithIds.put(R.id.txt_description_description, 17);
    sViewsWithIds.put(R.id.txt_third_party_note, 18);
    sViewsWithIds.put(R.id.txt_third_party_note_description, 19);
    sViewsWithIds.put(R.id.txt_setup, 20);
    sViewsWithIds.put(R.id.spacer, 21);
    sViewsWithIds.put(R.id.vehicle_type_container, 22);
    sViewsWithIds.put(R.id.vehicle_list_recyclerview, 23);
  }

  // views
  public final ConstraintLayout rootLayout;

  // click listeners
  public final View.OnClickListener cancelClickListener;

  public final View.OnClickListener containerClickListener;

  public final View.OnClickListener confirmClickListener;

  /**
   * Starts with every bit set; the constructor replaces it through invalidateAll() before any pass runs.
   */
  public long dirtyFlags = -1L;

  public VehicleTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private VehicleTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 8 is the
    // cancel button, slot 5 the confirm button and slot 2 the current-phone text.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[5]
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (Guideline) bindings[9]
        , (ImageView) bindings[14]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[13]
        , (Space) bindings[21]
        , (androidx.legacy.widget.Space) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (RecyclerView) bindings[23]
        , (MaterialCardView) bindings[22]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views; the root is
    // then tagged with this binding under R.id.dataBinding.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.vehicleTypeContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    this.descriptionTitleView.setTag(null);
    this.thirdPartyNoteView.setTag(null);
    this.thirdPartyNoteTitleView.setTag(null);
    this.currentPhoneView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    cancelClickListener = new ItemClickListener(this, 3);
    // With the cancel listener above, the callback ids are 1 for the container, 2 for confirm and
    // 3 for cancel.
    containerClickListener = new ItemClickListener(this, 1);
    confirmClickListener = new ItemClickListener(this, 2);
    // This runs after the listeners exist because the first pass attaches them to the views.
    invalidateAll();
  }

  /**
   * Resets to the full-rebind bit alone. 0x80 is part of every mask in executeBindings(), so all views are
   * refreshed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void setClickListener(ClickCallback clickListener) {
    // 0x10 is in no mask in executeBindings(), so a new callback updates no view; onItemClick
    // reads it at click time instead.
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
  @Override
  public void setCurrentPhone(String currentPhone) {
    // Only the current_phone text depends on this bit, through mask 0x82.
    this.currentPhone = currentPhone;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
  @Override
  public void setShowThirdParty(Boolean showThirdParty) {
    // This drives the visibility of the cancel button, descriptionView and descriptionTitleView
    // through mask 0x81.
    this.showThirdParty = showThirdParty;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }
  @Override
  public void setHasPhoneNumber(Boolean hasPhoneNumber) {
    // This drives the visibility of the confirm button and both third-party note views through
    // mask 0x88.
    this.hasPhoneNumber = hasPhoneNumber;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }
  @Override
  public void setDescription(String descriptionText) {
    this.descriptionText = descriptionText;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  @Override
  public void setThirdPartyNote(String thirdPartyNote) {
    this.thirdPartyNote = thirdPartyNote;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  /**
   * It stores nothing and raises no bit, and setVariable has no branch for it, so calling it
   * leaves the binding unchanged.
   */
  @Override
  public void setCallback(DetailViewModel callback) {
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // All three ids call the same ClickCallback with the clicked view, so the callback tells
    // cancel, confirm and container apart by the view passed in. A null callback drops the click.
    switch(callbackId) {
      case 1: {
        ClickCallback clickListener = this.clickListener;
        if (clickListener != null) {
          clickListener.onClick(view);
        }
        break;
      }
      case 2: {
        ClickCallback clickListener = this.clickListener;
        if (clickListener != null) {
          clickListener.onClick(view);
        }
        break;
      }
      case 3: {
        ClickCallback clickListener = this.clickListener;
        if (clickListener != null) {
          clickListener.onClick(view);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshotting and clearing under the lock lets a setter that runs during the pass set its bit
    // again and schedule another pass, rather than its change being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are read once into locals, so every view in this pass sees the same values.
    Boolean showThirdParty = this.showThirdParty;
    String currentPhone = this.currentPhone;
    String thirdPartyNote = this.thirdPartyNote;
    int showThirdPartyJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
    Boolean hasPhoneNumber = this.hasPhoneNumber;
    int showThirdPartyJavaLangBooleanHasPhoneNumberViewVISIBLEViewGONE = 0;
    String description = this.descriptionText;

    String currentPhoneViewJavaLangStringFormatCurrentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone = null;
    String currentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone = null;

    // Example: after invalidateAll() the flags are 0x80, and 0x80 & 0x81 is non-zero, so this block also runs
    // on the first pass.
    if ((dirtyFlags & 0x81L) != 0) {
        // read showThirdParty.booleanValue()
        boolean showThirdPartyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showThirdParty);
        // safeUnbox above turns null into false, so an unset showThirdParty gives GONE and TRUE
        // gives VISIBLE.
        if((dirtyFlags & 0x81L) != 0) {
          if(showThirdPartyJavaLangBooleanFalse) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }

        // read showThirdParty.booleanValue() ? View.VISIBLE : View.GONE
        showThirdPartyJavaLangBooleanFalseViewVISIBLEViewGONE = ((showThirdPartyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: setCurrentPhone sets 0x2, and 0x2 & 0x82 is non-zero, so the resource string is
    // formatted with the new phone. Any other single setter's bit leaves this block out.
    if ((dirtyFlags & 0x82L) != 0) {
        // read @string/current_phone
        currentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone = this.currentPhoneView.getResources().getString(R.string.current_phone);
        // read String.format(@string/current_phone, currentPhone)
        currentPhoneViewJavaLangStringFormatCurrentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone = String.format(currentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone, currentPhone);
    }
    // Here the local named showThirdPartyJavaLangBooleanFalse holds hasPhoneNumber, not
    // showThirdParty. Null unboxes to false, giving GONE.
    if ((dirtyFlags & 0x88L) != 0) {
        // read hasPhoneNumber.booleanValue()
        boolean showThirdPartyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(hasPhoneNumber);
        if((dirtyFlags & 0x88L) != 0) {
          if(showThirdPartyJavaLangBooleanFalse) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }

        // read hasPhoneNumber.booleanValue() ? View.VISIBLE : View.GONE
        showThirdPartyJavaLangBooleanHasPhoneNumberViewVISIBLEViewGONE = ((showThirdPartyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // No setter sets 0x80; it comes from invalidateAll(). So the three click listeners are
    // attached on a full rebind and never re-attached by a setter.
    if ((dirtyFlags & 0x80L) != 0) {
      this.cancelButton.setOnClickListener(cancelClickListener);
      this.confirmButton.setOnClickListener(confirmClickListener);
      this.vehicleTypeContainer.setOnClickListener(containerClickListener);
    }
    // Worked case: on the first pass, showThirdParty null and hasPhoneNumber TRUE make the cancel
    // button and description views GONE and the confirm button and note views VISIBLE.
    if ((dirtyFlags & 0x81L) != 0) {
      this.cancelButton.setVisibility(showThirdPartyJavaLangBooleanFalseViewVISIBLEViewGONE);
      this.descriptionView.setVisibility(showThirdPartyJavaLangBooleanFalseViewVISIBLEViewGONE);
      this.descriptionTitleView.setVisibility(showThirdPartyJavaLangBooleanFalseViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.confirmButton.setVisibility(showThirdPartyJavaLangBooleanHasPhoneNumberViewVISIBLEViewGONE);
      this.thirdPartyNoteView.setVisibility(showThirdPartyJavaLangBooleanHasPhoneNumberViewVISIBLEViewGONE);
      this.thirdPartyNoteTitleView.setVisibility(showThirdPartyJavaLangBooleanHasPhoneNumberViewVISIBLEViewGONE);
    }
    // 0xc0 is 0x80 | 0x40, so the description is rewritten on a full rebind or after
    // setDescription.
    if ((dirtyFlags & 0xc0L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      TextViewBindingAdapter.setText(this.thirdPartyNoteView, thirdPartyNote);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      TextViewBindingAdapter.setText(this.currentPhoneView, currentPhoneViewJavaLangStringFormatCurrentPhoneViewAndroidContentResResourcesGetStringRandomCurrentPhone);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids are checked in order and any other id returns false. A value of the wrong type fails its
    // cast with ClassCastException.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickListener((ClickCallback) variable);
    } else if (BR.currentPhone == variableId) {
      setCurrentPhone((String) variable);
    } else if (BR.showThirdParty == variableId) {
      setShowThirdParty((Boolean) variable);
    } else if (BR.hasPhoneNumber == variableId) {
      setHasPhoneNumber((Boolean) variable);
    } else if (BR.description == variableId) {
      setDescription((String) variable);
    } else if (BR.thirdPartyNote == variableId) {
      setThirdPartyNote((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
