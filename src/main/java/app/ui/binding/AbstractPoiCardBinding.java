/*
 * Base for a point-of-interest card binding. It stores the card's image, two arrow images, a
 * marker button and three text views as public final fields, and declares setters for six
 * variables. PoiCardBindingImpl fills the views from mapBindings slots. Its setters write the
 * m-prefixed fields, mark dirty bits and request a rebind, after which executeBindings copies the
 * strings into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class AbstractPoiCardBinding extends ViewDataBinding {

  // views
  public final android.widget.Button btnMarker;
  public final com.google.android.material.imageview.ShapeableImageView poiImage;
  public final android.widget.ImageView preArrow;
  public final android.widget.ImageView nxtArrow;
  public final android.widget.TextView poiTitle;
  public final android.widget.TextView poiSubtitle;
  public final android.widget.TextView poiDescription;

  // variables
  public String mTitle;
  public String mSubtitle;
  public String mDescription;
  public String mActionLabel;
  public String mImageurl;
  /**
   * PoiCardBindingImpl reads this at click time rather than binding it into a view, so a null
   * handler makes arrow clicks do nothing.
   */
  public ClickCallback mClickHandler ;

  public AbstractPoiCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View border1, android.view.View border2, android.widget.Button btnMarker,
      com.google.android.material.imageview.ShapeableImageView poiImage,
      android.widget.ImageView preArrow, android.widget.ImageView nxtArrow,
      android.widget.TextView poiTitle, android.widget.TextView poiSubtitle,
      android.widget.TextView poiDescription) {
    super(_bindingComponent, _root, _localFieldCount );
    this.btnMarker = btnMarker;
    this.poiImage = poiImage;
    this.preArrow = preArrow;
    this.nxtArrow = nxtArrow;
    this.poiTitle = poiTitle;
    this.poiSubtitle = poiSubtitle;
    this.poiDescription = poiDescription;
  }

  public abstract void setTitle(String Title);

  public abstract void setSubtitle(String Subtitle);

  public abstract void setDescription(String Description);

  public abstract void setActionLabel(String ActionLabel);

  public abstract void setImageurl(String Imageurl);

  public abstract void setClickHandler(ClickCallback ClickHandler);

}
