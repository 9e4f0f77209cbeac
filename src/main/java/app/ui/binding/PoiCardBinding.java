/*
 * Binds a search result card for a POISearch. setPoi and setClickHandler store their value and set
 * a dirty bit. executeBindings then copies the image URL, name and formatted address into the
 * views and, on full invalidation, makes the whole card clickable. Card clicks return through
 * onItemClick to the handler set at that moment. All flag reads and writes synchronize on the
 * binding, so setters and the rebind pass don't lose bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branetix.user.R;
import com.branetix.user.repository.model.POISearch;

import app.ui.util.ImageBindingAdapter;
import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import com.branetix.user.BR;

public class PoiCardBinding extends PoiSearchItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Two ids fill slots 4 and 5. Slots 0 to 3 are read as the card, name view, address view and
     * circular image.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img_location, 4);
        VIEW_IDS.put(R.id.txt_distance, 5);
    }

    public final CardView cardView;

    public final View.OnClickListener cardClickListener;
    /**
     * Bits: 0x1 poi set, 0x2 click handler set, 0x4 full invalidation. The field is -1 until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public PoiCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_IDS));
    }

    private PoiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The location image comes from slot 4 and the distance view from slot 5. The circular
        // image, address and name come from slots 3, 2 and 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (CircleImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1, attached to the card in executeBindings.
        cardClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Local copy so the null check and the call see the same handler. A null handler drops the
        // click.
        ClickCallback m = clickHandler;
        boolean handleRequirement1 = (m != null);
        if (handleRequirement1) {
            m.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long m;
        synchronized (this) {
            m = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        POISearch poi = this.poi;
        String imageUrl = null;
        String name;
        String formatedAddress;
        // 0x5 covers a poi change or a full invalidation.
        boolean poiChanged = (m & 0x5L) != 0L;
        // A null poi takes the else branch. The image URL, name and address all stay null and are
        // still passed to the image adapter and the text views below.
        if (poiChanged && poi != null) {
            imageUrl = poi.getImageUrl();
            name = poi.getName();
            formatedAddress = poi.getFormatedAddress();
        } else {
            formatedAddress = null;
            name = null;
        }
        if (poiChanged) {
            ImageBindingAdapter.setImageUrl(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.addressView, formatedAddress);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // The card listener is attached on full invalidation only, and clickHandler is read per
        // click, so bit 0x2 triggers nothing here. Example: setClickHandler(h) gives flags 0x2;
        // both 0x2 & 0x5 and 0x2 & 0x4 are zero, so the pass changes no view.
        if ((m & 0x4L) != 0L) {
            cardView.setOnClickListener(cardClickListener);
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
            // Assigns 0x4, which is inside mask 0x5, so the poi fields are rebound along with the
            // listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setPoi(@androidx.annotation.Nullable POISearch poi) {
        this.poi = poi;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts clickHandler and poi; other ids return false. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.poi == variableId) {
            setPoi((POISearch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
