/*
 * Binding for a layout with no bound variables. The constructor takes the root view from a
 * one-slot mapping and registers the binding on it. The invalidation, pending and execution
 * methods only manage a dirty flag, so executeBindings changes no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

public class ProgressBarBinding extends BaseScreenBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ProgressBarBinding(DataBindingComponent _bindingComponent, View _root) {
        // No include table or id map is passed; slot 0 holds the root layout.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
    }

    // Views are mapped before the superclass constructor runs.
    private ProgressBarBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        // Every bit is set so the binding counts as pending until invalidateAll() narrows it below.
        this.dirtyFlags = -1L;
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks pending work until the next executeBindings clears it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
