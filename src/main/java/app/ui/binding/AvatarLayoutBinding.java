package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.common.TouchConsumer;
import xyz.schwaab.avvylib.AvatarView;
import com.branetix.user.BR;

/**
 * <p>A data binding class for the avatar layout.
 */
public class AvatarLayoutBinding extends AvatarViewBinding {
    /**
     * The id for views in resources.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Two views are mapped: 0 is the root and 1 the avatar view found by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.avatarView, 1);
    }

    /**
     * The root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The pending dirty flags.
     */
    public long dirtyFlags = -1L;

    /**
     * Overloaded constructor for binding object members.
     *
     * @param bindingComponent the support binding component.
     * @param view             the view containing binding views.
     */
    public AvatarLayoutBinding(DataBindingComponent bindingComponent,
                               View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                viewIdMap));
    }

    /**
     * Binds the views found by mapping the layout.
     *
     * @param bindingComponent the support binding component.
     * @param view             the view containing binding views.
     * @param bindings         the mapped views.
     */
    private AvatarLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, view, 0,
                (AvatarView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        final Boolean visible = this.visible;
        // Bit 0 is a new visible value and bit 1 the full invalidation.
        final long dirtyMaskWithVisible = dirtyFlags & ((1 << 0) | (1 << 1));
        int visibilityRootLayout = 0;
        // Dirty mask for - visible.
        if (dirtyMaskWithVisible != 0) {
            // A null visible unboxes to false. Right after construction only bit 1 is set and
            // visible is null, so the root becomes GONE until true is set.
            final boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (dirtyMaskWithVisible != 0) {
                if (isVisible) {
                    // Bits 3 and 2 change only the local copy; they are never written back to the
                    // field.
                    dirtyFlags |= 1 << 3;
                } else {
                    dirtyFlags |= 1 << 2;
                }
            }
            if (!isVisible) {
                visibilityRootLayout = View.GONE;
            }
        }
        // This uses the same bits as dirtyMaskWithVisible, so visibilityRootLayout is always
        // computed before it is applied.
        if ((dirtyFlags & ((1 << 0) | (1 << 1))) != 0) {
            // Binding field.
            rootLayout.setVisibility(visibilityRootLayout);
        }
        if ((dirtyFlags & (1 << 1)) != 0) {
            // Set only on a full invalidation. Each such pass installs a new TouchConsumer.
            rootLayout.setOnTouchListener(new TouchConsumer(true));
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
            // Bit 1 drives both the visibility and the touch listener branches.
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
     * Updates the visibility field in the binding.
     *
     * @param visible the visibility value to set.
     */
    @Override
    public void setVisible(final Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 0 reapplies visibility without replacing the touch listener.
            dirtyFlags |= 1 << 0;
        }
        // Notify observers of the visible variable.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
