/*
 * Binds a ride search filter form. It wires the apply button to a click listener and hooks an
 * inverse-binding listener onto the category spinner. The click-handler and view-model setters
 * store their value and set a dirty bit. executeBindings then resets observable slot 0 and
 * reattaches the spinner listener whenever the view model, that slot, or everything is dirty.
 * Button clicks come back through onItemClick to the handler set at that moment. The form's views
 * and the viewModel and clickHandler fields are inherited.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.branetix.user.R;
import com.branetix.user.view.customView.MultipleSelectionSpinner;

import app.ui.util.ImageBindingAdapter;
import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.BaseViewModel;

import java.util.Objects;
import com.branetix.user.BR;

public class RideSearchBinding extends AbstractFilterFormBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Fourteen ids fill slots 3 to 16. Slots 0 to 2 are read as the filter container, category
     * spinner and apply button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img_line, 3);
        VIEW_IDS.put(R.id.guideline_margin_start, 4);
        VIEW_IDS.put(R.id.guideline_margin_end, 5);
        VIEW_IDS.put(R.id.guideline_center, 6);
        VIEW_IDS.put(R.id.txt_availability, 7);
        VIEW_IDS.put(R.id.txt_current_location, 8);
        VIEW_IDS.put(R.id.card_source, 9);
        VIEW_IDS.put(R.id.autocomplete_source, 10);
        VIEW_IDS.put(R.id.txt_prefered_destinations, 11);
        VIEW_IDS.put(R.id.card_destinations, 12);
        VIEW_IDS.put(R.id.autocomplete_destinations, 13);
        VIEW_IDS.put(R.id.chipgroup_destinations, 14);
        VIEW_IDS.put(R.id.txt_prefered_material, 15);
        VIEW_IDS.put(R.id.card_material, 16);
    }

    /**
     * Source id 1, attached to the apply button in executeBindings.
     */
    public final View.OnClickListener clickListener;
    // Reads the spinner selection back when it changes (two-way binding)
    public InverseBindingListener callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            ImageBindingAdapter.getSelectedValues(categorySpinner);
            // Read through the outer binding when the selection changes, so it reflects the latest
            // setViewModel.
            BaseViewModel viewModel = RideSearchBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                Objects.requireNonNull(viewModel);
            }
        }
    };
    /**
     * Bits: 0x1 observable slot 0 changed, 0x2 click handler set, 0x4 view model set, 0x8 full
     * invalidation.
     */
    public long dirtyFlags = -1;

    public RideSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private RideSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the one that onFieldChange handles
        // and executeBindings updates.
        super(bindingComponent, root, 1, (AutoCompleteTextView) bindings[13], (AutoCompleteTextView) bindings[10],
                (LinearLayout) bindings[0], (AppCompatButton) bindings[2], (MaterialCardView) bindings[12],
                (MaterialCardView) bindings[16], (MaterialCardView) bindings[9], (ChipGroup) bindings[14],
                (Guideline) bindings[6], (Guideline) bindings[5], (Guideline) bindings[4], (ImageView) bindings[3],
                (MultipleSelectionSpinner) bindings[1], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[11], (TextView) bindings[15]);
        // Tags are cleared on the three views read from slots 0 to 2, which mapBindings found
        // through those tags.
        filterContainer.setTag(null);
        applyButton.setTag(null);
        categorySpinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Local copy so the check and the call use the same handler. A null handler drops the
        // click.
        ClickCallback m = clickHandler;
        boolean handleRequirement1 = (m != null);
        if (handleRequirement1) {
            m.onClick(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BaseViewModel viewModel = this.viewModel;
        // 13 is 0x1 | 0x4 | 0x8. Example: setViewModel(vm) gives flags 0x4. Since 0x4 & 13 is
        // non-zero, slot 0 is updated and the spinner listener is set again; since 0x4 & 8 is
        // zero, the button listener stays as it is.
        boolean callbackAdded = (dirtyFlags & 13L) != 0L;
        if (callbackAdded) {
            // Registering null for slot 0 removes any listener held on an observable previously
            // registered there.
            updateRegistration(0, (ObservableField) null);
        }
        // The button listener only needs attaching on a full invalidation.
        if ((8L & dirtyFlags) != 0L) {
            applyButton.setOnClickListener(clickListener);
        }
        if (callbackAdded) {
            ImageBindingAdapter.setSelectionListener(categorySpinner, callback);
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
            // Assigns 0x8, which is inside mask 13, so a full pass also runs both slot-0 steps.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only reserved slot. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPreferedDestinations((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPreferedDestinations(ObservableField sender, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 counts as a change. Returning true makes ViewDataBinding schedule a
        // rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable ClickCallback clickHandler1) {
        // Stores the handler; it was dropped here, so clicks on applyButton went nowhere.
        this.clickHandler = clickHandler1;
        // Bit 0x2 has no branch in executeBindings; onItemClick reads the field when a click
        // happens.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts clickHandler and viewModel only. Other ids return false, and a wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
