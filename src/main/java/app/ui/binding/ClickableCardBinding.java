/*
 * Binds a clickable card layout. The constructor locates the views, registers the binding on the
 * root and marks everything dirty; executeBindings then attaches one click handler to the button.
 * That handler goes through onItemClick to whatever ClickCallback is in listener at click time, so
 * replacing the listener needs no rebind. Dirty bits are read and cleared under the instance lock,
 * and views are updated outside it.
 */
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

public class ClickableCardBinding extends BaseButtonBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation; only bit 2 drives a view update.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback;

    /**
     * Maps view ids to slots in the array mapBindings returns; slots 0 and 1 (root layout and
     * button) are not listed here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static
    {
        viewIndexMap.put(R.id.img_location, 2);
        viewIndexMap.put(R.id.txt_title, 3);
        viewIndexMap.put(R.id.txt_message, 4);
    }

    public ClickableCardBinding(DataBindingComponent _bindingComponent, View _root) {
        // Five slots cover the highest index used, 4.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, viewIndexMap));
    }

    // Views are mapped before the superclass constructor runs.
    private ClickableCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0,
                (Button) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // Starts fully dirty; invalidateAll() at the end narrows this to the single invalidation
        // bit.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onItemClick, which does not inspect it because there is only one
        // clickable view.
        this.callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // The field is read once into a local before the null check; with no listener the click
        // does nothing.
        ClickCallback clickListener = this.listener;
        boolean hasListener = false;
        if (clickListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            clickListener.onClick(view);
        }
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
            // Only the invalidation bit is set; no listener bit is needed because the handler
            // reads listener when clicked.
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The button's handler is set only on a full invalidation; bit 1 from setListener is not
        // tested here.
        if ((flags & 2L) != 0L) {
            this.button.setOnClickListener(this.callback);
        }
    }

    @Override
    public void setListener(ClickCallback listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (BR.clickHandler == variableId) {
            setListener((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
