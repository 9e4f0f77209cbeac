/*
 * Binds a card with a title and an action view. setText and setClickHandler store their value and
 * set a dirty bit, and executeBindings later writes the text to titleView and attaches one shared
 * click listener to actionView. Clicks come back through onItemClick, which forwards them to
 * whichever handler is set at that moment. Every read and write of dirtyFlags synchronizes on the
 * binding, so a setter can run while a rebind is pending. The constructor ends with invalidateAll,
 * so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class BlockedCardBinding extends ImageTextBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps the block image's id to slot 3 of the array built by mapBindings. Slots 0 to 2 are read
     * as the card, title and action views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img_block, 3);
    }

    public final View.OnClickListener clickListener;
    public final MaterialCardView card;
    /**
     * Bits: 0x1 click handler set, 0x2 text set, 0x4 full invalidation. The field starts at -1
     * (every bit) until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public BlockedCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots, matching indices 0 to 3 read by the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private BlockedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.card = (MaterialCardView) bindings[0];
        // mapBindings has already located these views by their layout tags, so the tags are
        // cleared and left null.
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1; this binding is the callback, so clicks end in onItemClick.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The handler is read once into a local so the null check and the call see the same value.
        // With no handler the click is dropped.
        ClickCallback m = clickHandler;
        boolean handleRequirement1 = (m != null);
        if (handleRequirement1) {
            m.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long m;
        // Flags are taken and cleared under the lock. A setter that runs during this pass
        // therefore sets bits for the next pass instead of being lost.
        synchronized (this) {
            m = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        // 0x6 covers a text change or a full invalidation. Example: setText("Blocked") leaves
        // flags at 0x2. Since 0x2 & 0x6 is non-zero, the title updates; since 0x2 & 0x4 is zero,
        // the listener is not reattached.
        if ((m & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(titleView, text);
        }

        // The listener is attached only on full invalidation. A new click handler needs no rebind,
        // because onItemClick reads clickHandler when the click happens.
        if ((m & 0x4L) != 0L) {
            actionView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 or 0x2. The text is still
            // rebound, because 0x4 is inside mask 0x6.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id every setClickHandler in these bindings reports.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setText(@androidx.annotation.Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than clickHandler and text. A value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
