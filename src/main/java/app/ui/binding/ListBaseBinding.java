/*
 * Declares a list screen binding with two included layouts, a RecyclerView and three bound values,
 * whose setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ClickCallback;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final AvatarViewBinding avatarInclude;

  public final NoInternetBinding noInternetInclude;

  public final RecyclerView recyclerView;

  /**
   * This is a boxed Boolean, so it stays null until its setter is first called, and a subclass
   * must handle null.
   */
  public Boolean showEmpty;

  public Boolean showList;

  public ClickCallback clickListener;

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarViewBinding avatarInclude, NoInternetBinding noInternetInclude,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarInclude = avatarInclude;
    this.noInternetInclude = noInternetInclude;
    this.recyclerView = recyclerView;
  }

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowList(Boolean showList);

  public abstract void setClickListener(ClickCallback clickListener);
}
