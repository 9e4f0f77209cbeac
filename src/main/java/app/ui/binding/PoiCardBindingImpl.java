/*
 * Binds a POI card. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits were set. The two arrow images get listeners that route back through
 * onItemClick to the shared click handler. invalidateAll sets a full-refresh bit that every update
 * mask includes, so the first pass after construction fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ImageBindingAdapter;
import com.branetix.user.BR;

public class PoiCardBindingImpl extends AbstractPoiCardBinding implements ItemClickListener.ItemClickCallback {

  /**
   * mapBindings places the two border views, found by these ids, at slots 8 and 9; the constructor
   * then casts those slots and passes them up.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branetix.user.R.id.border1, 8);
    sViewsWithIds.put(com.branetix.user.R.id.border2, 9);
  }

  /**
   * All bits start set; the constructor's invalidateAll replaces this with the single full-refresh
   * bit 0x40.
   */
  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;

  public PoiCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated root and returns a 10-slot array of views indexed by slot,
    // with slot 0 being the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private PoiCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.Button) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.btnMarker.setTag(null);
    this.poiImage.setTag(null);
    this.preArrow.setTag(null);
    this.nxtArrow.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.poiTitle.setTag(null);
    this.poiSubtitle.setTag(null);
    this.poiDescription.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any single-field bits. That does no harm, because
        // every mask in executeBindings contains 0x40 and so refreshes all views.
        mDirtyFlags = 0x40L;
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
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  @Override
  public void setDescription(String Description) {
    this.mDescription = Description;
    synchronized(this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }
  @Override
  public void setActionLabel(String ActionLabel) {
    this.mActionLabel = ActionLabel;
    synchronized(this) {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }
  @Override
  public void setImageurl(String Imageurl) {
    this.mImageurl = Imageurl;
    synchronized(this) {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }
  @Override
  public void setClickHandler(ClickCallback ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x4 appears in no mask in executeBindings. The handler is read only when a click
      // arrives, so setting it rewrites no view.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
  @Override
  public final void onItemClick(int index, View view) {
    ClickCallback clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;
    // Both arrows run the same code. The handler receives the clicked View and must tell the
    // arrows apart itself; a null handler or an unknown index makes the click do nothing.
    switch(index) {
      case 2: {
        // localize variables for thread safety
        clickHandlerJavaLangObjectNull = (mClickHandler) != (null);
        clickHandler = mClickHandler;

        if (clickHandlerJavaLangObjectNull) {{
            clickHandler.onClick(view);
          }}
        break;
      }
      case 1: {
        // localize variables for thread safety
        clickHandlerJavaLangObjectNull = (mClickHandler) != (null);
        clickHandler = mClickHandler;

        if (clickHandlerJavaLangObjectNull) {{
            clickHandler.onClick(view);
          }}
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Subtitle = mSubtitle;
    java.lang.String Title = mTitle;
    java.lang.String Description = mDescription;
    java.lang.String Imageurl = mImageurl;
    java.lang.String ActionLabel = mActionLabel;

    // Example: after setTitle and setImageurl the copy is 0x21. 0x21 & 0x41 is nonzero, so the
    // title is set, and 0x21 & 0x60 is nonzero, so the image loads. The other text views and the
    // listeners are left alone.
    if ((dirtyFlags & 0x41L) != 0) {
        TextViewBindingAdapter.setText(this.poiTitle, Title);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        TextViewBindingAdapter.setText(this.poiSubtitle, Subtitle);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        TextViewBindingAdapter.setText(this.poiDescription, Description);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        ImageBindingAdapter.setImageUrl(this.poiImage, Imageurl);
    }
    // Listeners are attached only on a full refresh, since they never change after construction.
    if ((dirtyFlags & 0x40L) != 0) {
        this.preArrow.setOnClickListener(mCallback1);
        this.nxtArrow.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        TextViewBindingAdapter.setText(this.btnMarker, ActionLabel);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.details routes to setDescription. An unknown id returns false, and a value of the wrong
    // type throws ClassCastException at the cast.
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    } else if (BR.details == variableId) {
      setDescription((String) variable);
    } else if (BR.actionLabel == variableId) {
      setActionLabel((String) variable);
    } else if (BR.imageurl == variableId) {
      setImageurl((String) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((ClickCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
