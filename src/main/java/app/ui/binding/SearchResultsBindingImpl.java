/*
 * Binds the search results layout, which has no variables. mapBindings finds the border view, the
 * title text and the RecyclerView by id, and the constructor passes them to the base class, which
 * exposes the list. A rebind only clears the dirty flags, so nothing in this binding writes to
 * those views after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public class SearchResultsBindingImpl extends AbstractSearchResultsBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot the private constructor casts: 1 border, 2 title, 3
    // RecyclerView; slot 0 is the root LinearLayout.
    sViewsWithIds.put(com.branetix.user.R.id.view_border, 1);
    sViewsWithIds.put(com.branetix.user.R.id.txt_search_result, 2);
    sViewsWithIds.put(com.branetix.user.R.id.search_result_recyclerview, 3);
  }

  public long mDirtyFlags = -1L;

  // views
  public final android.widget.LinearLayout mboundView0;

  public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; hasPendingBindings then returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is rejected.
    return false;
  }
}
