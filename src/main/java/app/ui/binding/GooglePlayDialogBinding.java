/*
 * Binds a dialog that shows a formatted download size and can hide its message view. Setters store
 * showDetails, downloadSize or the click handler, set a dirty bit and request a rebind.
 * executeBindings then formats the size text, picks the message visibility and, on full
 * invalidation, wires the confirm button and message view to two listeners. Both listeners come
 * back through onItemClick to the same ClickCallback, so the handler tells the two clicks apart by
 * the view it receives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class GooglePlayDialogBinding extends DownloadDialogBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps the title, message, border and image ids to slots 4 to 7. Slots 0 to 3 are read as the
     * root layout, title view, confirm button and message view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.txt_dialog_title, 4);
        VIEW_IDS.put(R.id.txt_dialog_message, 5);
        VIEW_IDS.put(R.id.border, 6);
        VIEW_IDS.put(R.id.img_google_play, 7);
    }

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener dialogClickListener;
    public final View.OnClickListener rootClickListener;
    /**
     * Bits: 0x1 click handler, 0x2 download size, 0x4 showDetails, 0x8 full invalidation. The
     * field is -1 until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public GooglePlayDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_IDS));
    }

    private GooglePlayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters here. Slot 5 (the message id) fills headerView and slot 4 (the
        // title id) fills subheaderView, while titleView and messageView come from slots 1 and 3.
        super(bindingComponent, root, 0, (View) bindings[6], (Button) bindings[2], (ImageView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleView.setTag(null);
        messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 is for the message view and id 1 for the confirm button; onItemClick switches on
        // these ids.
        dialogClickListener = new ItemClickListener(this, 2);
        rootClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setShowDetails(@androidx.annotation.Nullable Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ClickCallback m;
        // Both cases forward to the same handler with the clicked view. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                m = clickHandler;
                boolean handleRequirement1 = (m != null);
                if (handleRequirement1) {
                    m.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                m = clickHandler;
                boolean handleRequirement2 = (m != null);
                if (handleRequirement2) {
                    m.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer downloadSize = this.downloadSize;
        String downloadSizeText = null;
        Boolean showDetails = this.showDetails;
        int visibility = 0;
        // 0xA covers a download size change or a full invalidation. Example: setDownloadSize(12)
        // gives flags 0x2, so the download_size string from titleView's resources is formatted
        // with 12 and later set as the title.
        if ((dirtyFlags & 0xAL) != 0L) {
            downloadSizeText = String.format(titleView.getResources().getString(R.string.download_size), downloadSize);
        }
        // 0xC covers a showDetails change or a full invalidation.
        long showDetailsFlags = dirtyFlags & 0xCL;
        if (showDetailsFlags != 0L) {
            // A null showDetails unboxes to false, which leaves the message visible.
            boolean hideMessage = ViewDataBinding.safeUnbox(showDetails);
            if (showDetailsFlags != 0L) {
                dirtyFlags |= hideMessage ? 0x20L : 0x10L;
            }
            // True maps to View.GONE (8); otherwise visibility stays 0, which is View.VISIBLE.
            // Example: setShowDetails(true) sets 0x4. Since 0x4 & 0xC is non-zero, the message
            // view is hidden; since 0x4 & 0xA is zero, the title is left alone.
            if (hideMessage) {
                visibility = 8;
            }
        }
        // Listeners are attached only on full invalidation. clickHandler is read at click time, so
        // changing it needs no rebind.
        if ((8L & dirtyFlags) != 0L) {
            confirmButton.setOnClickListener(rootClickListener);
            messageView.setOnClickListener(dialogClickListener);
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            TextViewBindingAdapter.setText(titleView, downloadSizeText);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            messageView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone drives every branch, because each mask (0xA, 0xC and 0x8) includes it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setDownloadSize(@androidx.annotation.Nullable Integer downloadSize) {
        this.downloadSize = downloadSize;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts showDetails, downloadSize and clickHandler; other ids return false. A value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.showDetails == variableId) {
            setShowDetails((Boolean) variable);
        } else if (BR.downloadSize == variableId) {
            setDownloadSize((Integer) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
