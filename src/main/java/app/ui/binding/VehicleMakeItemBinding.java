/*
 * Concrete binding for a vehicle make item that shows one make's name in a text view. setMake()
 * stores the make and marks bit 0x2, and invalidateAll() sets bit 0x4. When either bit is present,
 * executeBindings() copies the make's name into makeNameView. No observable fields are tracked, so
 * changes inside a make object appear only after setMake() or invalidateAll().
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleMake;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branetix.user.BR;

/**
 * Bit 0x2 is the make and bit 0x4 is a full rebind. executeBindings() tests both through the 0x6 mask.
 */
public class VehicleMakeItemBinding extends VehicleMakeBinding {

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public VehicleMakeItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots, the root at 0 and the name view at 1, both found by their binding
        // tags because no include or id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VehicleMakeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.makeNameView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so
            // the first pass writes the name, or null when no make is set.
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
    public void setMake(VehicleMake Make) {
        this.mVehicleMake = Make;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleMake vehicleMake = mVehicleMake;
        String vehicleMakeGetMakeName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null make leaves the name null, and that null is still passed to the text
                // adapter.
                if (vehicleMake != null) {
                    vehicleMakeGetMakeName = vehicleMake.getMakeName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.makeNameView, vehicleMakeGetMakeName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a VehicleMake fails the cast.
        if (BR.make == variableId) {
            setMake((VehicleMake) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
