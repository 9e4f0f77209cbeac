/*
 * Shows one POI as a tappable marker. setPoi and setClickHandler store their values, set a dirty
 * bit and request a rebind; executeBindings then reads the POI's image url and name into the image
 * and text views. The root layout gets one click listener that forwards to the current click
 * handler through onItemClick. A full-refresh bit from invalidateAll is part of every update mask,
 * so the first pass after construction loads the POI and attaches the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.branetix.user.repository.model.POI;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ImageBindingAdapter;
import com.branetix.user.BR;

public class PoiMarkerBindingImpl extends AbstractPoiMarkerBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Puts the tick image, found by id, at slot 3 of the 4-slot mapBindings array; slots 0 to 2 hold
   * the root, the image and the name.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branetix.user.R.id.img_tick, 3);
  }

  /**
   * All bits start set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  public final android.view.View.OnClickListener mCallback8;

  public PoiMarkerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PoiMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.poiImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.poiName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setSelected(Boolean Selected) {
  }
  @Override
  public void setPoi(POI Poi) {
    this.mPoi = Poi;
    synchronized(this) {
      // Bit 0x1 is in the 0x9 mask, so both the image and the name are refreshed from the new POI.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  @Override
  public void setClickHandler(ClickCallback ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x2 is in no update mask, because the handler is only read when a click arrives.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
  @Override
  public final void onItemClick(int index, View view) {
    ClickCallback clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;
    {
      // localize variables for thread safety
      clickHandlerJavaLangObjectNull = (mClickHandler) != (null);
      clickHandler = mClickHandler;

      if (clickHandlerJavaLangObjectNull) {{
          clickHandler.onClick(view);
        }}
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String poiPoiName = null;
    com.branetix.user.repository.model.POI poi = mPoi;
    java.lang.String poiPoiImageurl = null;

    // Example: setPoi(p) makes the copy 0x1, and 0x1 & 0x9 is nonzero, so p.getImageUrl() and
    // p.getName() are read. With a null POI both values stay null, and null is passed to the two
    // adapters.
    if ((dirtyFlags & 0x9L) != 0) {



        if (poi != null) {
            // read poi.getImageUrl()
            poiPoiImageurl = poi.getImageUrl();
            // read poi.getName()
            poiPoiName = poi.getName();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ImageBindingAdapter.setImageUrl(this.poiImage, poiPoiImageurl);
        TextViewBindingAdapter.setText(this.poiName, poiPoiName);
    }
    // The root's listener is set only on a full refresh, because it never changes after
    // construction.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback8);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false; a value of the wrong type throws ClassCastException at the
    // cast.
    if (BR.poi == variableId) {
      setPoi((POI) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((ClickCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
