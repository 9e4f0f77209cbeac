/*
 * Base for a POISearch result item. It exposes the circular image, address, distance and name
 * views, and holds the poi and click handler that a subclass's setters write and its
 * executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.repository.model.POISearch;

import app.ui.callback.ClickCallback;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PoiSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView image;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView nameView;
    /**
     * Null is allowed; the subclass then passes null image URL, name and address to the views.
     */
    @Nullable
    public POISearch poi;
    @Nullable
    public ClickCallback clickHandler;

    /**
     * The four views are kept in fields; the location image argument is not.
     */
    public PoiSearchItemBinding(Object component, View root, int localFieldCount, @Nullable ImageView img_location,
                                @Nullable CircleImageView image, @Nullable TextView addressView, @Nullable TextView distanceView, @Nullable TextView nameView) {
        super(component, root, localFieldCount);
        this.image = image;
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.nameView = nameView;
    }

    public abstract void setPoi(@Nullable POISearch poi);

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
