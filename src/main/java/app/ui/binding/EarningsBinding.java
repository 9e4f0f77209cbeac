/*
 * Binds one MonthlyEarnings value and a click callback to an earnings card. Each setter stores its
 * value, raises a bit in dirtyFlags and requests a rebind. executeBindings() then snapshots and
 * clears the bits and, when the earnings bit or the full-rebind bit is present, rewrites every
 * text, image, visibility and progress view from the current earnings. onItemClick passes a click
 * to whatever ClickCallback is stored at that moment.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.branetix.user.R;
import com.branetix.user.repository.model.MonthlyEarnings;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class EarningsBinding extends EarningsBaseBinding implements ItemClickListener.ItemClickCallback {
  /**
   * Maps the txt_won_this_month view id to slot 10 of the array that mapBindings builds. The
   * constructor passes that slot to the base class as the monthly text view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_won_this_month, 10);
  }

  // views
  public final MaterialCardView cardView;

  public final TextView monthlyApprovedText;

  public final TextView monthlyTargetText;

  public final TextView messageText;

  // click listeners
  public final View.OnClickListener logoClickListener;

  /**
   * The bits are 0x1 clickListener, 0x2 earnings and 0x4 full rebind. executeBindings() tests only
   * the masks 0x6 and 0x4, so changing the click listener alone updates no view.
   */
  public long dirtyFlags = -1L;

  public EarningsBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots, indices 0 to 10, covering the highest index read in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private EarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearProgressIndicator) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        );
    // Clearing each bound view's tag removes the marker mapBindings used to find it. The root is
    // then tagged with this binding under R.id.dataBinding, so the binding can be looked up from
    // the view.
    this.logoImage.setTag(null);
    this.typeImage.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.monthlyApprovedText = (TextView) bindings[6];
    this.monthlyApprovedText.setTag(null);
    this.monthlyTargetText = (TextView) bindings[7];
    this.monthlyTargetText.setTag(null);
    this.messageText = (TextView) bindings[9];
    this.messageText.setTag(null);
    this.progressIndicator.setTag(null);
    this.iconText.setTag(null);
    this.earningsText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    logoClickListener = new ItemClickListener(this, 1);
    // This must come after the listener is created just above. It sets the full-rebind bit, so the
    // first pass attaches logoClickListener and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
  @Override
  public void setEarnings(MonthlyEarnings earnings) {
    this.earnings = earnings;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // The field is read at click time, so a callback set later takes effect on the next click
    // without a rebind. With no callback the click is dropped. callbackId is not checked because
    // only one listener, with id 1, exists.
    ClickCallback clickListener = this.clickListener;
    if (clickListener != null) {
      clickListener.onClick(view);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // its bit again and schedules another pass, instead of its change being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MonthlyEarnings earnings = this.earnings;
    String earningsMessage = null;
    Drawable typeDrawable = null;
    int monthlyVisibility = 0;
    int earningsPercentage = 0;
    String monthlyTargetString = null;
    String monthlyApprovedString = null;
    int iconCodePoint = 0;
    int logoVisibility = 0;
    String earningsName = null;
    String formattedEarnings = null;

    // Worked case, earnings null: every field read stays 0 or null, so target and approved show
    // "0". Type 0 is neither 1 nor 2, so the non-car drawable and the second code point are
    // chosen, and both the logo and the monthly views are GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      int earningsMonthlyTarget = 0;
      int earningsMonthlyApproved = 0;
      int earningsEarnings = 0;
      int earningsType = 0;
      if (earnings != null) {
        earningsMessage = earnings.getMessage();
        earningsMonthlyTarget = earnings.getMonthlyTarget();
        earningsMonthlyApproved = earnings.getMonthlyApproved();
        earningsEarnings = earnings.getEarnings();
        earningsType = earnings.getType();
        earningsName = earnings.getName();
        earningsPercentage = earnings.getPercentage();
      }
      monthlyTargetString = String.valueOf(earningsMonthlyTarget);
      monthlyApprovedString = String.valueOf(earningsMonthlyApproved);
      // read String.format(@string/rs_format_int, earnings.getEarnings())
      formattedEarnings = String.format(this.earningsText.getResources().getString(R.string.rs_format_int), Integer.valueOf(earningsEarnings));
      // Types 1 and 2 exclude each other. Type 1 shows the logo and the car drawable, type 2 shows
      // the two monthly texts, and any other type hides both.
      boolean earningsTypeInt1 = (earningsType) == (1);
      boolean earningsTypeInt2 = (earningsType) == (2);
      if((dirtyFlags & 0x6L) != 0) {
        if(earningsTypeInt1) {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
        }
        else {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(earningsTypeInt2) {
              dirtyFlags |= 0x400L;
        }
        else {
              dirtyFlags |= 0x200L;
        }
      }
      typeDrawable = AppCompatResources.getDrawable(this.typeImage.getContext(), earningsTypeInt1 ? R.drawable.ic_car_bordered : R.drawable.ic_poi_bordered);
      // emoji code points shown in the icon text
      iconCodePoint = earningsTypeInt1 ? 128076 : 128561;
      logoVisibility = earningsTypeInt1 ? View.VISIBLE : View.GONE;
      monthlyVisibility = earningsTypeInt2 ? View.VISIBLE : View.GONE;
    }

    // The logo's click listener is attached only on a full rebind; setEarnings alone never
    // re-attaches it.
    if ((dirtyFlags & 0x4L) != 0) {
      this.logoImage.setOnClickListener(logoClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.logoImage.setVisibility(logoVisibility);
      this.typeImage.setImageDrawable(typeDrawable);
      TextViewBindingAdapter.setText(this.monthlyApprovedText, monthlyApprovedString);
      this.monthlyApprovedText.setVisibility(monthlyVisibility);
      TextViewBindingAdapter.setText(this.monthlyTargetText, monthlyTargetString);
      this.monthlyTargetText.setVisibility(monthlyVisibility);
      TextViewBindingAdapter.setText(this.messageText, earningsMessage);
      this.progressIndicator.setProgress(earningsPercentage);
      // Only exactly 100 gets the first colour. Any other value, including one above 100, gets the
      // second.
      if (earningsPercentage == 100) {
        this.progressIndicator.setIndicatorColor(Color.parseColor("#8bc34a"));
      } else {
        this.progressIndicator.setIndicatorColor(Color.parseColor("#ffc107"));
      }
      // Both code points are above 0xFFFF, so Character.toChars returns a surrogate pair of two
      // chars.
      this.iconText.setText(new String(Character.toChars(iconCodePoint)));
      TextViewBindingAdapter.setText(this.earningsText, formattedEarnings);
      TextViewBindingAdapter.setText(this.nameText, earningsName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An unknown id returns false. A value of the wrong type makes the cast throw
    // ClassCastException.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickListener((ClickCallback) variable);
    } else if (BR.earnings == variableId) {
      setEarnings((MonthlyEarnings) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
