/*
 * Binds a layout whose only bound view is its root ConstraintLayout and which has no variables.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings only clears the flags,
 * so hasPendingBindings then returns false.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class RootBindingImpl extends AbstractRootBinding {

  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RootBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has one slot and there are no include or id tables, since only the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private RootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 only marks the binding as dirty; no view depends on it.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as not set.
    return false;
  }
}
