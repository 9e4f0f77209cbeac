/*
 * Binds a list screen to two includes. A progress layout's visible variable follows showList, and
 * a no-internet layout's root visibility follows showEmpty; the no-internet layout also receives
 * clickListener. Setters mark bits 4, 0x10 and 8, and executeBindings() applies each value under
 * its own mask before running both includes. Changes inside the includes arrive through
 * onFieldChange() as bits 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;

import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class VehicleListBinding extends ListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root view, and slot 1 hosts both includes.
     */
    public final FrameLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Bits: 1 no-internet change, 2 progress change, 4 showList, 8 clickListener, 0x10 showEmpty,
     * and 0x20, which only invalidateAll() sets.
     */
    public long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (avatarInclude.hasPendingBindings())
            return true;
        if (noInternetInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings() contains, so the next pass applies all three
            // values.
            mDirtyFlags = 32L;
        }
        // Both includes are reset too, so each one rebinds fully when the next pass runs it.
        avatarInclude.invalidateAll();
        noInternetInclude.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 includes the progress layout at binding 2 and the no-internet layout at binding
        // 3. The RecyclerView has only an id and takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{
                "layout_progressbar", "layout_no_internet"
        }, new int[]{
                        2, 3
                }, new int[]{
                        R.layout.layout_progressbar, R.layout.layout_no_internet
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_list_recyclerview, 4);
    }

    public VehicleListBinding(DataBindingComponent componentprovider, View view) {
        // Maps the view tree into a 5-slot array once, then delegates to the private constructor.
        this(componentprovider, view, ViewDataBinding.mapBindings(componentprovider, view, 5, sIncludes, sViewsWithIds));
    }

    // The layout is mapped once; the mapped views are handed to the base binding.
    private VehicleListBinding(DataBindingComponent componentprovider, View view, Object[] bindings) {
        // 2 local fields, numbered in onFieldChange(): 0 is the no-internet include and 1 is the
        // progress include.
        super(componentprovider, view, 2, (AvatarViewBinding) bindings[2], (NoInternetBinding) bindings[3], (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        ViewDataBinding view1 = avatarInclude;
        if (view1 != null) {
            setContainedBinding(view1);
        }
        ViewDataBinding view2 = noInternetInclude;
        if (view2 != null) {
            setContainedBinding(view2);
        }
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setShowList(Boolean flag) {
        showList = flag;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a setter racing this pass marks
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean listValue = showList;
        ClickCallback clickCallback = clickListener;
        Boolean emptyValue = showEmpty;
        // Example: showEmpty null or false unboxes to false and gives GONE (8) for the no-internet
        // root. True keeps VISIBLE (0).
        long emptyFlags = dirtyFlags & 0x30L;
        int emptyVisibility = 0;
        if (emptyFlags != 0L) {
            boolean flag = ViewDataBinding.safeUnbox(emptyValue);
            if (emptyFlags != 0L) {
                long updatedFlags;
                if (flag)
                    updatedFlags = dirtyFlags | 128L;
                else
                    updatedFlags = dirtyFlags | 64L;
                dirtyFlags = updatedFlags;
            }
            if (!flag)
                emptyVisibility = 8;
        }
        if ((0x24L & dirtyFlags) != 0L)
            avatarInclude.setVisible(listValue);
        if ((dirtyFlags & 0x30L) != 0L)
            noInternetInclude.getRoot().setVisibility(emptyVisibility);
        if ((dirtyFlags & 0x28L) != 0L)
            noInternetInclude.setClickHandler(clickCallback);
        // The includes run their own pending bindings after the values above are handed to them.
        executeBindingsOn(avatarInclude);
        executeBindingsOn(noInternetInclude);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            case 1: // '\001'
                obj = (AvatarViewBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }

            case 0: // '\0'
                obj = (NoInternetBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }
        }
        return false;
    }

    @Override
    public void setClickListener(ClickCallback callBack) {
        clickListener = callBack;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean flag) {
        showEmpty = flag;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setShowList((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setClickListener((ClickCallback) variable);
        } else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
