/*
 * Base for a layout built around a RecyclerView. It exposes the list view and holds a click
 * handler for a subclass's setClickHandler to store.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ClickCallback;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public ClickCallback mClickHandler;

    /**
     * Only the RecyclerView is passed in, and it is kept as the final recyclerView field.
     */
    public RecyclerBinding(Object component, View root, int localFieldCount, @Nullable RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
