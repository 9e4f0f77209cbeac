/*
 * Binds the onboarding layout, whose only dynamic part is the button's click listener. The
 * constructor maps seventeen views, passes them to the base and calls invalidateAll. The pass that
 * follows attaches one listener to the button, and each click reaches onItemClick, which forwards
 * it to the click handler set at that time. setClickHandler only stores the handler and marks a
 * bit, because the listener reads the handler on every click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class OnboardingBinding extends BaseOnboardingBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Fifteen ids fill slots 2 to 16. Slots 0 and 1 are read as the root layout and the button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.txt_rs_label, 2);
        VIEW_IDS.put(R.id.txt_rs, 3);
        VIEW_IDS.put(R.id.txt_title, 4);
        VIEW_IDS.put(R.id.view_bullet1, 5);
        VIEW_IDS.put(R.id.txt_message1, 6);
        VIEW_IDS.put(R.id.view_bullet2, 7);
        VIEW_IDS.put(R.id.txt_message2, 8);
        VIEW_IDS.put(R.id.view_bullet3, 9);
        VIEW_IDS.put(R.id.txt_message3, 10);
        VIEW_IDS.put(R.id.view_bullet4, 11);
        VIEW_IDS.put(R.id.txt_message4, 12);
        VIEW_IDS.put(R.id.view_bullet5, 13);
        VIEW_IDS.put(R.id.txt_message5, 14);
        VIEW_IDS.put(R.id.view_bullet6, 15);
        VIEW_IDS.put(R.id.txt_message6, 16);
    }

    public final View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 click handler set, 0x2 full invalidation. The field is -1 until invalidateAll runs
     * in the constructor.
     */
    public long dirtyFlags = -1;

    public OnboardingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, VIEW_IDS));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Message views come from the even slots 6 to 16 and bullets from the odd slots 5 to 15,
        // in layout order. The rs value, rs label and title come from slots 3, 2 and 4.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5],
                (View) bindings[7], (View) bindings[9], (View) bindings[11], (View) bindings[13], (View) bindings[15]);
        // These two views were found through their layout tags by mapBindings, so the tags are
        // cleared now.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; this binding is the callback, so button clicks end in onItemClick.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Local copy so the null check and the call see the same handler. No handler means the
        // click is dropped.
        ClickCallback m = clickHandler;
        boolean handleRequirement1 = (m != null);
        if (handleRequirement1) {
            m.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only full invalidation attaches the listener. A pass triggered by a click-handler change
        // (0x1) has nothing to do.
        if ((dirtyFlags & 0x2L) != 0L) {
            button.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which discards a pending 0x1; executeBindings never acts on 0x1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only clickHandler is accepted. Any other id returns false, and a wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
