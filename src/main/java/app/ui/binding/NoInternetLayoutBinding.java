package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

/**
 * <p>A data binding class for the no internet screen.
 */
public class NoInternetLayoutBinding extends NoInternetBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The id for views in resources.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Four views are mapped: 0 is the root, 1 the tagged retry button, and 2 and 3 the image
        // and text found by id. There are no includes.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img_no_internet, 2);
        viewIdMap.put(R.id.txt_no_internet, 3);
    }

    /**
     * The retry click listener.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * The root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The pending dirty flags.
     */
    public long dirtyFlags = -1L;

    /**
     * Overloaded constructor to inflate the binding view.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     */
    public NoInternetLayoutBinding(DataBindingComponent bindingComponent,
                                   View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                viewIdMap));
    }

    /**
     * Binds the views found by mapping the layout.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param bindings         the mapped views.
     */
    private NoInternetLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0,
                (Button) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        // Clears the tag used to find the button while mapping.
        retryButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The single listener passes position 1. onItemClick ignores the position because only the
        // retry button uses it.
        retryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The item click listener implementation; every click is passed to the click handler.
     *
     * @param position the position of the clicked view in the group.
     * @param view     the view where the click occurred.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        // Reads clickHandler at click time, so a handler set after binding works without
        // rebinding. With no handler set, the click does nothing.
        final ClickCallback clickHandler = this.clickHandler;
        final boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
        // Perform action.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(view);
        }
    }

    /**
     * <p>Evaluates the pending bindings, updating any Views that have expressions
     * bound to modified variables.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & (1 << 1)) != 0) {
            // Binding view listener.
            retryButton.setOnClickListener(retryClickListener);
        }
    }

    /**
     * <p>Evaluates if there are any pending bindings.
     *
     * @return `true` if the binding has pending updates or `false` otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 1 alone covers the only branch in
            // executeBindings.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    /**
     * <p>Called when an observed field changes; this layout observes nothing.
     *
     * @param localFieldId The field id to be set.
     * @param object       The data model object.
     * @param fieldId      The field id associated in the local field id.
     * @return always `false`.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    @Override
    public void setClickHandler(final ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0 keeps hasPendingBindings true until the next pass. The listener is not rebound
            // because onItemClick reads the field directly.
            dirtyFlags |= 1 << 0;
        }
        // Notify observers of the clickHandler variable.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
