/*
 * Binds a web-view card. The constructor maps nine slots, registers the binding on the root and
 * invalidates it. executeBindings attaches the click handler to the image view on a full
 * invalidation and shows the progress bar while loading is true. Clicks go through onItemClick to
 * the listener present at click time, and setters mark dirty bits under the instance lock and
 * request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class WebViewCardBinding extends BaseWebViewBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bits: 1 loading, 2 listener, 4 invalidate all; bits 8 and 16 are set only on the local copy
     * in executeBindings.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final View.OnClickListener callback;

    /**
     * Slots 0 to 2 (root, clickable image, progress bar) are not listed; these six entries fill
     * slots 3 to 8.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static
    {
        viewIndexMap.put(R.id.guideline_margin_start, 3);
        viewIndexMap.put(R.id.guideline_margin_end, 4);
        viewIndexMap.put(R.id.img_logo, 5);
        viewIndexMap.put(R.id.txt_title, 6);
        viewIndexMap.put(R.id.border, 7);
        viewIndexMap.put(R.id.webview, 8);
    }

    public WebViewCardBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, viewIndexMap));
    }

    // Views are mapped before the superclass constructor runs.
    private WebViewCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass stores only image (slot 1) and webView (slot 8); the other arguments
        // follow its parameter order, for example border is slot 7 and the end guideline slot 4.
        super(_bindingComponent, _root, 0,
                (View) bindings[7],
                (Guideline) bindings[4],
                (Guideline) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (WebView) bindings[8]);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        this.rootLayout.setTag(null);
        ProgressBar progress = (ProgressBar) bindings[2];
        this.progressBar = progress;
        this.progressBar.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Id 1 is never inspected in onItemClick because the image is the only clickable view.
        this.callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // With a null listener the click is ignored.
        ClickCallback clickListener = this.listener;
        boolean hasListener = false;
        if (clickListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks 4 and 5, so a full invalidation sets the click handler and
            // the progress visibility.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loadingValue = this.loading;
        int visibility = 0;
        // 5 = 4|1, meaning loading changed or a full refresh. The progress bar is VISIBLE (0) when
        // loading is true and GONE (8) when it is false or null; with neither bit set, visibility
        // stays 0 but is not applied.
        if ((flags & 5L) != 0L) {
            boolean isLoading = safeUnbox(loadingValue);
            if ((flags & 5L) != 0L) {
                flags |= isLoading ? 16L : 8L;
            }
            visibility = isLoading ? 0 : 8;
        }
        // Bit 2 from setListener is tested nowhere; the handler reads the listener at click time.
        if ((flags & 4L) != 0L) {
            this.imageView.setOnClickListener(this.callback);
        }
        if ((flags & 5L) != 0L) {
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void setListener(ClickCallback listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Only bit 1 is set, so the next pass touches just the progress bar.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The page-loading id maps to setLoading; unknown ids return false.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setListener((ClickCallback) variable);
        } else if (BR.pageLoading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
