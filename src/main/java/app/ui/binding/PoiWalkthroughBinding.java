/*
 * Fills a walkthrough card from a POIWalkthrough and routes button clicks to a click handler.
 * setWalkthrough and setClickHandler store their value, set bit 0x2 or 0x1 in mDirtyFlags and
 * request a rebind, while invalidateAll sets 0x4. executeBindings takes a snapshot of the bits.
 * When 0x2 or 0x4 is set (mask 0x6), it rereads every walkthrough field and pushes the texts,
 * images, price colour and a partly bold reason into the views. It attaches the button listener
 * only on a full invalidation. Because the listener reads the handler at click time, a handler
 * change alone causes no view updates.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import com.branetix.user.repository.model.POIWalkthrough;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branetix.user.BR;

public class PoiWalkthroughBinding extends WalkthroughItemBinding implements ItemClickListener.ItemClickCallback  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        // txt_rs_label is found by its id and placed in slot 7 of the eight-slot bindings array;
        // the other slots are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.txt_rs_label, 7);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called on another thread
        // mid-pass leaves its bit set for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walkthroughTitle = null;
        java.lang.String walkthroughAmount = null;
        com.branetix.user.repository.model.POIWalkthrough walkthrough = mWalkthrough;
        int walkthroughApprovedStatus = 0;
        int walkthroughImage = 0;
        int amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0DboundView0AndroidColorColorAccentAndroidColorBrownish_grey = 0;
        java.lang.String walkthroughBtnText = null;
        java.lang.String walkthroughReason = null;
        boolean amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null walkthrough, every string stays null and both ints stay 0, and the
                // views below are still written with those values instead of keeping the previous
                // item's contents.
                if (walkthrough != null) {
                    // read walkthrough.title
                    walkthroughTitle = walkthrough.getTitle();
                    // read walkthrough.amount
                    walkthroughAmount = walkthrough.getAmount();
                    // read walkthrough.approved_status
                    walkthroughApprovedStatus = walkthrough.getApproved_status();
                    // read walkthrough.image
                    walkthroughImage = walkthrough.getImage();
                    // read walkthrough.btnText
                    walkthroughBtnText = walkthrough.getBtnText();
                    // read walkthrough.reason
                    walkthroughReason = walkthrough.getReason();
                }


                // read (walkthrough.amount).equalsIgnoreCase("0")
                if (walkthroughAmount != null) {
                    // Only the exact string "0" selects the grey colour below. An amount of "0"
                    // gives brownish_grey, while "00", "0.00" or a null amount give colorAccent.
                    amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0 = walkthroughAmount.equalsIgnoreCase("0");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (walkthrough.amount).equalsIgnoreCase("0") ? @color/brownish_grey : @color/colorAccent
                amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0DboundView0AndroidColorColorAccentAndroidColorBrownish_grey = ((amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0) ? (ViewDataBinding.getColorFromResource(this.txtPrice, R.color.brownish_grey)) : (ViewDataBinding.getColorFromResource(this.txtPrice, R.color.colorAccent)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All of these views are written from one snapshot of the walkthrough in a single
            // pass. approved_status and image are passed to setImageResource as drawable resource
            // ids.
            TextViewBindingAdapter.setText(this.button, walkthroughBtnText);
            this.leftIcon.setImageResource(walkthroughApprovedStatus);
            this.rightIcon.setImageResource(walkthroughImage);
            TextViewBindingAdapter.setText(this.footerView, walkthroughTitle);
            // the first seven characters of the reason are shown in bold
            SpannableStringBuilder reasonBuilder = new SpannableStringBuilder(walkthroughReason == null ? "" : walkthroughReason);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not bolded.
            if (reasonBuilder.length() > 0) {
                // Math.min keeps the span inside short text: a 16-character reason bolds
                // characters 0 to 7, and a 3-character reason bolds 0 to 3. The length check above
                // is needed because setSpan throws on a zero-length exclusive-exclusive span.
                reasonBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(7, reasonBuilder.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.messageView.setText(reasonBuilder);
            // The colour and the text come from the same amount, so an amount of "0" shows "0" in
            // brownish_grey.
            this.txtPrice.setTextColor(amountjavaLangStringEqualsIgnoreCaseWalkthroughAmount0DboundView0AndroidColorColorAccentAndroidColorBrownish_grey);
            TextViewBindingAdapter.setText(this.txtPrice, walkthroughAmount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback2 never changes, so it is attached only on a full invalidation (0x4),
            // including the one the constructor triggers.
            this.button.setOnClickListener(mCallback2);
        }
    }
    public PoiWalkthroughBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PoiWalkthroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // setTag(null) clears the layout tags that mapBindings used to locate these views.
        this.button.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout temp_mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 = temp_mboundView0;
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.txtPrice.setTag(null);
        this.footerView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the library find this
        // binding again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        // Bit 0x4 also satisfies the 0x6 mask, so the first pass fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(ClickCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setWalkthrough(POIWalkthrough Walkthrough) {
        this.mWalkthrough = Walkthrough;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ClickCallback clickHandler = mClickHandler;



        // A null handler makes the click a no-op. sourceId is ignored because the single listener
        // is created with id 1.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.walkthrough == variableId) {
            setWalkthrough((POIWalkthrough) variable);
        } else {
            // Ids other than clickHandler and walkthrough are reported as unhandled by returning
            // false.
            variableSet = false;
        }
        return variableSet;
    }
}
