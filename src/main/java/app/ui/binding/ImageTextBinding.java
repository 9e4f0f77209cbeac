/*
 * Base for a card with a title and an action view. It holds the two views plus the text and click
 * handler that a subclass's setText and setClickHandler write before binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionView;

    public @Nullable String text;
    @Nullable
    public ClickCallback clickHandler;

    /**
     * titleView and actionView are stored; the image argument is not kept in a field.
     */
    public ImageTextBinding(Object component, View root, int localFieldCount, @Nullable ImageView img_block, @Nullable TextView titleView, @Nullable TextView actionView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.actionView = actionView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
