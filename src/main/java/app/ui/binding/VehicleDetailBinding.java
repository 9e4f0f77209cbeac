/*
 * Shows a VehicleDetail as a selectable row. The vehicle name and image URL go into a label and a
 * badge, a Boolean selection flag shows or hides an icon, and taps on the root layout go to a
 * click handler. Setters mark bits in mDirtyFlags (0x1 handler, 0x2 selection, 0x4 vehicle) and
 * request a rebind, while invalidateAll sets 0x8. executeBindings takes a snapshot of the bits and
 * updates only the views whose inputs changed, with 0x8 forcing all of them. As a result, setting
 * the vehicle never touches the icon, and toggling the selection never reloads the image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleDetail;
import app.ui.util.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branetix.user.BR;

public class VehicleDetailBinding extends VehicleBinding implements ItemClickListener.ItemClickCallback  {

    /**
     * The -1L start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback0;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock keeps any bit a setter sets on another
        // thread during the pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.String vehicleImgPath = null;
        int selectedViewVISIBLEViewGONE = 0;
        com.branetix.user.repository.model.VehicleDetail vehicle = mVehicle;
        boolean selectedViewVISIBLE = false;
        java.lang.String vehicleVehicleName = null;



        // Mask 0xc covers a vehicle change or a full invalidation. A null vehicle leaves the name
        // and path null, so the label is cleared and null goes to the image adapter.
        if ((dirtyFlags & 0xcL) != 0 && vehicle != null) {
            // read vehicle.vehicleName
            vehicleVehicleName = vehicle.getVehicleName();
            // read vehicle.imgPath
            vehicleImgPath = vehicle.getImgPath();
        }

        if((dirtyFlags & 0xaL) != 0) {
            // selectedViewVISIBLE = (safeUnbox(selected))? (true) : (false)
            selectedViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedViewVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // selected ? View.VISIBLE : View.GONE
            selectedViewVISIBLEViewGONE = ((selectedViewVISIBLE) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // GONE, unlike INVISIBLE, also removes the icon's space from the layout.
            this.icon.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The name and the image are updated together because both come from the same read of
            // the vehicle.
            ImageBindingAdapter.setImageUrl(this.badge, vehicleImgPath);
            TextViewBindingAdapter.setText(this.label, vehicleVehicleName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback0 never changes, so it is attached to the root only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
    public VehicleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The null id map means all four slots are filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private VehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.badge.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout temp_mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 = temp_mboundView0;
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback0 = new ItemClickListener(this, 1);
        // Setting 0x8 satisfies both the 0xa and 0xc masks, so the first pass fills every view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void setVehicle(VehicleDetail Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setSelected(java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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



        // A null handler makes the tap a no-op. sourceId is ignored because only one listener
        // exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vehicle == variableId) {
            setVehicle((VehicleDetail) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            // Ids other than vehicle, clickHandler and selected are reported as unhandled by
            // returning false.
            variableSet = false;
        }
        return variableSet;
    }
}
