/*
 * Concrete binding for a location message layout. It locates the root, the action button and three
 * id-mapped views, and wires one click listener that forwards to the click handler variable.
 * setClickHandler() stores the handler and marks the flags. executeBindings() attaches the
 * listener only when the full-rebind bit is set. The handler itself is looked up at click time in
 * onItemClick().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import com.branetix.user.BR;

public class LocationMessageBinding extends ButtonBinding implements ItemClickListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 2 to 4 of the five-slot bindings array; slot 0 is the root
        // and slot 1 is the tagged action button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_location, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
    }
    /**
     * The -1 start value is replaced by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public LocationMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a five-slot array from the inflated tree, with no includes, using
        // sViewsWithIds for slots 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LocationMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding instance.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onItemClick(), which does not switch on it because this layout
        // has a single listener.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is tested in executeBindings(). The 0x1 set by setClickHandler needs no view update,
            // because the handler is read when the click arrives.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bits a setter adds during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Copied to a local so the null check and the call see the same handler even if another
        // thread replaces it; a null handler turns the click into a no-op.
        ClickCallback clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell this layout lacks that
        // variable; a value that is not a ClickCallback fails the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
