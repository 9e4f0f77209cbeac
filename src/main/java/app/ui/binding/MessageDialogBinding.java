/*
 * Binds a message dialog whose only bound behaviour is the confirm button's click. The constructor
 * builds a five-slot view array, creates an ItemClickListener with this binding and id 1, and
 * requests a full rebind. The first pass attaches that listener, and onItemClick passes each click
 * to the ClickCallback stored at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.R;
import com.branetix.user.BR;

/**
 * Bits in dirtyFlags: 0x1 clickListener, 0x2 full rebind. executeBindings() tests only 0x2.
 */
public class MessageDialogBinding extends MessageDialogBaseBinding implements ItemClickListener.ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The image, title and message views take slots 2 to 4. Slot 0 is the root layout and slot 1
    // the confirm button, matching the casts in the constructor.
    sViewsWithIds.put(R.id.img_activity, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_message, 4);
  }

  // views
  public final ConstraintLayout rootLayout;

  // click listeners
  public final View.OnClickListener confirmClickListener;

  public long dirtyFlags = -1L;

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clearing the tag removes the binding marker left by mapBindings; the root is tagged with
    // this binding under R.id.dataBinding instead.
    this.confirmButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    confirmClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void setClickListener(ClickCallback clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void onItemClick(int callbackId, View view) {
    // The callback is read at click time, so replacing it needs no rebind. With a null callback
    // the click is ignored.
    ClickCallback clickListener = this.clickListener;
    if (clickListener != null) {
      clickListener.onClick(view);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshotting and clearing under the lock lets a setter called during the pass mark the
    // binding again, rather than having its bit wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(confirmClickListener);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.clickHandler is accepted and any other id returns false. A value that is not a
    // ClickCallback fails the cast.
    if (BR.clickHandler == variableId) {
      setClickListener((ClickCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
