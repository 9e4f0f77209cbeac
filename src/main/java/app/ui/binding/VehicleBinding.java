/*
 * Base for a vehicle item binding. It exposes an icon, a badge and a label view, and holds the
 * vehicle detail, selected flag and click handler that a subclass's three setters store before
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.repository.model.VehicleDetail;

import app.ui.callback.ClickCallback;

public abstract class VehicleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView label;

    public @Nullable
    VehicleDetail mVehicle;
    /**
     * A nullable Boolean, so null is a third state besides true and false.
     */
    public @Nullable
    Boolean mSelected;
    @Nullable
    public ClickCallback mClickHandler;

    /**
     * All three views are stored as final fields and are not reassigned.
     */
    public VehicleBinding(Object component, View root, int localFieldCount, @Nullable ImageView icon, @Nullable ImageView badge, @Nullable TextView label) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    public abstract void setVehicle(@Nullable VehicleDetail vehicle);

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

    public abstract void setSelected(@Nullable Boolean selected);

}
