package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

/**
 * <p>A data binding class for a layout that only has a root layout.
 */
public class PlaceholderBinding extends BaseBinding {

    /**
     * The root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, then invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Overloaded constructor to inflate the binding view.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     */
    public PlaceholderBinding(DataBindingComponent bindingComponent,
            View
                    view) {
        super(bindingComponent, view, 0);
        // Maps a single view with no includes and no id map, so bindings[0] is always the root
        // layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root while mapping.
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * <p>Evaluates the pending bindings, updating any Views that have expressions
     * bound to modified variables.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the pass only clears the pending flag.
            dirtyFlags = 0;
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
            return dirtyFlags != 0;
        }
    }

    /**
     * <p>Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
