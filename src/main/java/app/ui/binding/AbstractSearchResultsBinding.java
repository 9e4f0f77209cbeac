/*
 * Base binding for a search results layout that exposes the results RecyclerView as a public
 * field; SearchResultsBindingImpl finds it and the other views by id through mapBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchResultsBinding extends ViewDataBinding {

  // views
  public final androidx.recyclerview.widget.RecyclerView searchResultsList;

  public AbstractSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView searchResultsList,
      android.widget.TextView searchResultsTitle, android.view.View viewBorder
) {
    super(_bindingComponent, _root, _localFieldCount );
    this.searchResultsList = searchResultsList;
  }


}
