/*
 * Base for a binding that shows one POI's image and name as a marker item. PoiMarkerBindingImpl
 * supplies the views from mapBindings, implements the setters and reads the name and image url off
 * the POI when it rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branetix.user.repository.model.POI;

import app.ui.callback.ClickCallback;

public abstract class AbstractPoiMarkerBinding extends ViewDataBinding {

  // views
  public final android.widget.ImageView poiImage;
  public final android.widget.TextView poiName;

  // variables
  public POI mPoi ;
  public ClickCallback mClickHandler ;

  public AbstractPoiMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgTick, android.widget.ImageView poiImage,
      android.widget.TextView poiName
) {
    super(_bindingComponent, _root, _localFieldCount );
    this.poiImage = poiImage;
    this.poiName = poiName;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setPoi(POI Poi);

  public abstract void setClickHandler(ClickCallback ClickHandler);

}
