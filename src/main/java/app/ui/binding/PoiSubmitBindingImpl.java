/*
 * Drives a POI submission screen from seven variables. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings turns the loading, submitted and online
 * flags into view visibilities, formats the submitted message with the POI name, loads the image
 * and sets the title. The included progress and no-internet layouts are child bindings:
 * invalidateAll and hasPendingBindings cover them too, and executeBindings runs their pending
 * bindings after its own. Four views share the click handler through indexed listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.ui.util.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class PoiSubmitBindingImpl extends AbstractPoiSubmitBinding implements ItemClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized for all 14 slots; the two layouts included under the root are
    // placed at slots 11 and 12 as child bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[]{"layout_progressbar", "layout_no_internet"},
        new int[]{11, 12},
        new int[]{com.branetix.user.R.layout.layout_progressbar, com.branetix.user.R.layout.layout_no_internet});
    sViewsWithIds = new SparseIntArray();
    // The message view is found by its id and stored at slot 13.
    sViewsWithIds.put(com.branetix.user.R.id.txt_message, 13);
  }

  /**
   * All bits start set; the constructor's invalidateAll replaces them with 0x800. Bit layout: 0x1
   * and 0x2 child changes, 0x4 isLoading, 0x8 isSubmitted, 0x20 title, 0x40 image url, 0x80
   * isOnline, 0x100 click handler, 0x200 POI name, 0x800 full refresh.
   */
  public long mDirtyFlags = -1L;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  public final android.widget.ImageView mboundView10;
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

  // listeners
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback2;

  public PoiSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PoiSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 2 matches the two ids that onFieldChange dispatches on: 0 for the
    // progress view and 1 for the no-internet view.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (AvatarViewBinding) bindings[11]
        , (NoInternetBinding) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        );
    this.btnRetry.setTag(null);
    this.dismiss.setTag(null);
    this.confirm.setTag(null);
    this.mapResultsList.setTag(null);
    this.poiSubmitCloseIcon.setTag(null);
    // Registering the includes as contained bindings makes a rebind that either child requests go
    // through this parent.
    setContainedBinding(this.progressBar);
    setContainedBinding(this.noInternetLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.txtTitle.setTag(null);
    this.txtMessageSubmitted.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ItemClickListener(this, 3);
    mCallback1 = new ItemClickListener(this, 1);
    mCallback4 = new ItemClickListener(this, 4);
    mCallback2 = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    // The children are invalidated too, so the full pass also refreshes the progress and
    // no-internet layouts.
    progressBar.invalidateAll();
    noInternetLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending here, because executeBindings runs the
    // children as part of this binding.
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    if (noInternetLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            return onChangeProgressBar((AvatarViewBinding) object, fieldId);
        }
        case 1: {
            return onChangeNoInternetLayout((NoInternetBinding) object, fieldId);
        }
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeProgressBar(AvatarViewBinding ProgressBar, int fieldId) {
    // Returning true lets the base class request a rebind. Any other field id returns false, so a
    // change to a single property of the child sets no bit here.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoInternetLayout(NoInternetBinding NoInternetLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }
  @Override
  public void setIsLoading(Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      // Bit 0x4 combines with the full-refresh bit into mask 0x804, which drives the list, the
      // title and the progress view.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }
  @Override
  public void setImageurl(String Imageurl) {
    this.mImageurl = Imageurl;
    synchronized(this) {
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }
  @Override
  public void setPoiName(String PoiName) {
    this.mPoiName = PoiName;
    synchronized(this) {
      // Bit 0x200 pairs with 0x800 in mask 0xa00, so a new name only reformats the submitted
      // message.
      this.mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }
  @Override
  public void setIsSubmitted(Boolean IsSubmitted) {
    this.mIsSubmitted = IsSubmitted;
    synchronized(this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }
  @Override
  public void setClickHandler(ClickCallback ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x100 is used only to pass the handler into the no-internet child; the screen's own
      // listeners read the handler at click time.
      this.mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
  @Override
  public void setIsOnline(Boolean IsOnline) {
    this.mIsOnline = IsOnline;
    synchronized(this) {
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }
  @Override
  public final void onItemClick(int index, View view) {
    ClickCallback clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;
    // All four cases forward the clicked View to the same handler, which must tell the buttons
    // apart from it. A null handler or an unknown index drops the click.
    switch(index) {
      case 3: {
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
      case 4: {
        // localize variables for thread safety
        clickHandlerJavaLangObjectNull = (mClickHandler) != (null);
        clickHandler = mClickHandler;

        if (clickHandlerJavaLangObjectNull) {{
            clickHandler.onClick(view);
          }}
        break;
      }
      case 2: {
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
      // Copying and clearing under the lock lets a setter that runs during this pass set a new bit
      // and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLoading = mIsLoading;
    java.lang.Boolean isSubmitted = mIsSubmitted;
    java.lang.String title = mTitle;
    java.lang.String imageurl = mImageurl;
    java.lang.Boolean isOnline = mIsOnline;
    ClickCallback clickHandler = mClickHandler;
    java.lang.String poiName = mPoiName;
    boolean isLoadingValue = false;
    int isLoadingViewGONEViewVISIBLE = 0;
    boolean isSubmittedValue = false;
    int isSubmittedViewVISIBLEViewGONE = 0;
    int isSubmittedViewINVISIBLEViewVISIBLE = 0;
    boolean isOnlineValue = false;
    int isOnlineViewGONEViewVISIBLE = 0;
    int isOnlineViewVISIBLEViewGONE = 0;
    java.lang.String displayString = null;
    boolean noInternetRootShown = false;
    int noInternetRootVisibility = 0;

    if ((dirtyFlags & 0x804L) != 0) {
        // read isLoading.booleanValue()
        isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
        if((dirtyFlags & 0x804L) != 0) {
            if(isLoadingValue) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }

        // read isLoading.booleanValue() ? View.GONE : View.VISIBLE
        isLoadingViewGONEViewVISIBLE = (isLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    // Example: after setIsSubmitted(true), mask 0x808 matches, so dismiss becomes VISIBLE while
    // retry and confirm become INVISIBLE and keep their space. With false or null, dismiss is GONE
    // and retry and confirm are VISIBLE.
    if ((dirtyFlags & 0x808L) != 0) {
        // read isSubmitted.booleanValue()
        isSubmittedValue = ViewDataBinding.safeUnbox(isSubmitted);
        if((dirtyFlags & 0x808L) != 0) {
            if(isSubmittedValue) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
        }

        // read isSubmitted.booleanValue() ? View.VISIBLE : View.GONE
        isSubmittedViewVISIBLEViewGONE = (isSubmittedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        // read isSubmitted.booleanValue() ? View.INVISIBLE : View.VISIBLE
        isSubmittedViewINVISIBLEViewVISIBLE = (isSubmittedValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
    }
    // With isOnline true, the first container (mboundView1) is VISIBLE and the second
    // (mboundView5) is GONE. False, or the null value held before setIsOnline is called, gives the
    // reverse.
    if ((dirtyFlags & 0x880L) != 0) {
        // read isOnline.booleanValue()
        isOnlineValue = ViewDataBinding.safeUnbox(isOnline);
        if((dirtyFlags & 0x880L) != 0) {
            if(isOnlineValue) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
            }
        }

        // read isOnline.booleanValue() ? View.GONE : View.VISIBLE
        isOnlineViewGONEViewVISIBLE = (isOnlineValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // read isOnline.booleanValue() ? View.VISIBLE : View.GONE
        isOnlineViewVISIBLEViewGONE = (isOnlineValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // The format string comes from the message view's resources, with the POI name, possibly null,
    // as its argument.
    if ((dirtyFlags & 0xa00L) != 0) {
        // read String.format(txtMessageSubmitted.getResources().getString(R.string.poi_submitted_message), poiName)
        displayString = String.format(txtMessageSubmitted.getResources().getString(com.branetix.user.R.string.poi_submitted_message), poiName);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        // safeUnbox of a null Boolean gives false, so whenever this block runs the no-internet
        // root's visibility is set to GONE.
        noInternetRootShown = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
        if((dirtyFlags & 0xc00L) != 0) {
            if(noInternetRootShown) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if (!noInternetRootShown) {
            noInternetRootVisibility = android.view.View.GONE;
        }
    }

    // The four listeners never change, so they are attached only on the full refresh.
    if ((dirtyFlags & 0x800L) != 0) {
        this.btnRetry.setOnClickListener(mCallback2);
        this.dismiss.setOnClickListener(mCallback4);
        this.confirm.setOnClickListener(mCallback3);
        this.poiSubmitCloseIcon.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x808L) != 0) {
        this.btnRetry.setVisibility(isSubmittedViewINVISIBLEViewVISIBLE);
        this.dismiss.setVisibility(isSubmittedViewVISIBLEViewGONE);
        this.confirm.setVisibility(isSubmittedViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x804L) != 0) {
        this.mapResultsList.setVisibility(isLoadingViewGONEViewVISIBLE);
        // The boxed value is passed on as is, so the child receives null when isLoading was never
        // set.
        this.progressBar.setVisible(isLoading);
        this.txtTitle.setVisibility(isLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x900L) != 0) {
        // Mask 0x900 passes a new or initial handler down to the no-internet child.
        this.noInternetLayout.setClickHandler(clickHandler);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        this.noInternetLayout.getRoot().setVisibility(noInternetRootVisibility);
    }
    if ((dirtyFlags & 0x880L) != 0) {
        this.mboundView1.setVisibility(isOnlineViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(isOnlineViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x840L) != 0) {
        // mboundView10 is an image inside the layout with no public field; it shows the POI image
        // url.
        ImageBindingAdapter.setImageUrl(this.mboundView10, imageurl);
    }
    if ((dirtyFlags & 0x820L) != 0) {
        TextViewBindingAdapter.setText(this.txtTitle, title);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        TextViewBindingAdapter.setText(this.txtMessageSubmitted, displayString);
    }
    // The children run after this binding has pushed isLoading and the click handler into them, so
    // they render the new values in the same pass.
    executeBindingsOn(progressBar);
    executeBindingsOn(noInternetLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ids differ from setter names: BR.poiTitle sets the title, BR.loading sets isLoading
    // and BR.poiImageurl sets the image url. Unknown ids return false, and values of the wrong
    // type throw ClassCastException.
    if (BR.poiTitle == variableId) {
      setTitle((String) variable);
    } else if (BR.loading == variableId) {
      setIsLoading((Boolean) variable);
    } else if (BR.poiImageurl == variableId) {
      setImageurl((String) variable);
    } else if (BR.poiName == variableId) {
      setPoiName((String) variable);
    } else if (BR.isSubmitted == variableId) {
      setIsSubmitted((Boolean) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((ClickCallback) variable);
    } else if (BR.isOnline == variableId) {
      setIsOnline((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
