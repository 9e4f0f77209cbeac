/*
 * Binds one ModelList row by copying its model name into nameView, using dirty bits. setModel and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the lock and updates the text only when a relevant bit is set. No observable is registered
 * and onFieldChange always returns false, so a change inside a ModelList after setModel shows only
 * when setModel or invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import com.branetix.user.repository.model.ModelList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branetix.user.BR;

public class ModelItemBinding extends BaseModelItemBinding {

    /**
     * Bit 0x1 marks a new model and 0x4 a full invalidation. The initial -1 sets every bit until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ModelItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the name TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ModelItemBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the bound views after lookup, and the root is tagged with this
        // binding under R.id.dataBinding so the binding can be reached from the root view.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelList model = this.model;
        java.lang.String modelModelName = null;

        // Mask 0x5 combines the model bit with the invalidation bit. Example: right after
        // construction dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so the name is written. A null
        // model passes null as the text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelModelName = model.getModelName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, modelModelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(ClickCallback clickHandler) {
    }

    @Override
    public void setModel(ModelList model) {
        // The model is stored before the bit is set, so the executeBindings pass triggered by
        // requestRebind reads the new value.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ModelList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
