/*
 * Base for a POI submission screen binding. It exposes the buttons, the results list, the close
 * icon, a title and a submitted message, plus two included layouts held as child bindings.
 * PoiSubmitBindingImpl implements the setters. Each setter stores a value and schedules a rebind,
 * which toggles visibility from the loading, submitted and online flags and fills the texts and
 * image.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class AbstractPoiSubmitBinding extends ViewDataBinding {

  // views
  public final android.widget.Button btnRetry;
  public final android.widget.Button dismiss;
  public final android.widget.Button confirm;
  public final androidx.recyclerview.widget.RecyclerView mapResultsList;
  public final android.widget.ImageView poiSubmitCloseIcon;
  /**
   * Child binding for the included progress layout; the parent forwards isLoading to it and runs
   * its pending bindings after its own.
   */
  public final AvatarViewBinding progressBar;
  /**
   * Child binding for the included no-internet layout, which receives the same click handler as
   * this screen.
   */
  public final NoInternetBinding noInternetLayout;
  public final android.widget.TextView txtTitle;
  public final android.widget.TextView txtMessageSubmitted;

  // variables
  public String mTitle;
  /**
   * These flags are boxed and may be null; the implementation unboxes null as false.
   */
  public Boolean mIsLoading ;
  public Boolean mIsSubmitted ;
  public Boolean mIsOnline ;
  public ClickCallback mClickHandler ;
  public String mImageurl ;
  public String mPoiName ;

  public AbstractPoiSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRetry, android.widget.Button dismiss, android.widget.Button confirm,
      androidx.recyclerview.widget.RecyclerView mapResultsList,
      android.widget.ImageView poiSubmitCloseIcon,
      AvatarViewBinding progressBar,
      NoInternetBinding noInternetLayout, android.widget.TextView txtTitle,
      android.widget.TextView txtMessage, android.widget.TextView txtMessageSubmitted) {
    super(_bindingComponent, _root, _localFieldCount );
    this.btnRetry = btnRetry;
    this.dismiss = dismiss;
    this.confirm = confirm;
    this.mapResultsList = mapResultsList;
    this.poiSubmitCloseIcon = poiSubmitCloseIcon;
    this.progressBar = progressBar;
    this.noInternetLayout = noInternetLayout;
    this.txtTitle = txtTitle;
    this.txtMessageSubmitted = txtMessageSubmitted;
  }

  public abstract void setTitle(String Title);

  public abstract void setIsLoading(Boolean IsLoading);

  public abstract void setImageurl(String Imageurl);

  public abstract void setPoiName(String PoiName);

  public abstract void setIsSubmitted(Boolean IsSubmitted);

  public abstract void setClickHandler(ClickCallback ClickHandler);

  public abstract void setIsOnline(Boolean IsOnline);

}
