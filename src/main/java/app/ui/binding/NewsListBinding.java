/*
 * Binds a layout holding a RecyclerView and an ImageView to a click handler. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings takes a snapshot of those bits and clears
 * them. Bit 0x1 marks a handler change and 0x2 a full invalidation. Only 0x2 causes view work,
 * because the ImageView's listener reads the current handler through onItemClick at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import com.branetix.user.BR;

public class NewsListBinding extends RecyclerBinding implements ItemClickListener.ItemClickCallback  {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds this view by its id and puts it in slot 2 of the three-slot array that
        // the private constructor unpacks.
        sViewsWithIds.put(R.id.newsrecyclerview, 2);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs on another thread
        // during the pass sets bits that survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCallback1 never changes, so a new click handler needs no reattachment; only a full
        // invalidation attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    public NewsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Setting 0x2 here replaces the -1L start value and makes the first executeBindings attach
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(ClickCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ClickCallback clickHandler = mClickHandler;



        // A null handler turns the click into a no-op. sourceId is ignored because this binding
        // has only one listener.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            // Any id other than clickHandler is reported as unhandled by returning false.
            variableSet = false;
        }
        return variableSet;
    }
}
