/*
 * Binds a view whose action button and title view both forward clicks to one ClickCallback. The
 * constructor wraps this binding in two ItemClickListener objects with ids 1 and 2;
 * executeBindings attaches them to the button and the title, and onItemClick routes each id to the
 * current handler. Because the handler is read at click time, replacing it needs no view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import androidx.databinding.DataBindingComponent;
import com.branetix.user.BR;

public class PoiEarnBinding extends BasePoiEarnBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Maps the ids of views that have no bindings to their slots: 3 for txt_title and 4 for the
     * image. Slots 0 to 2 are the root, the title view and the action button.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener actionClickListener;

    static {
        viewIdIndexes.put(R.id.txt_title, 3);
        viewIdIndexes.put(R.id.img_poi_earn, 4);
    }

    public PoiEarnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private PoiEarnBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared on the views with bindings once they are located. The root is tagged
        // with this binding under R.id.dataBinding.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the cases onItemClick handles. Both listeners exist before
        // invalidateAll, so the first executeBindings attaches real listeners.
        this.backClickListener = new ItemClickListener(this, 1);
        this.actionClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        switch (sourceViewId) {
            case 1: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the 0x2 bit from invalidateAll attaches the listeners. setClickHandler sets 0x1,
        // which nothing here tests: flags of 0x1 alone skip this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.titleView.setOnClickListener(this.backClickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
