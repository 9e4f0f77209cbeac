/*
 * Abstract binding base for a layout showing one vehicle make. It keeps the constructor's
 * textView6 as makeNameView and holds the make variable, while a subclass such as
 * VehicleMakeItemBinding implements setMake.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branetix.user.repository.model.VehicleMake;

public abstract class VehicleMakeBinding extends ViewDataBinding {

    public final TextView makeNameView;
    // variables
    public VehicleMake mVehicleMake;

    public VehicleMakeBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.makeNameView = textView6;
    }
    public abstract void setMake(VehicleMake Make);

}
