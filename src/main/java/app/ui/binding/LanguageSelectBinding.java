package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.util.ImageBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.CounterViewModel;
import com.branetix.user.BR;

/**
 * <p>A data binding class for the language selection screen.
 */
public class LanguageSelectBinding extends LanguageBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The id for views in resources.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Five views are mapped: 0 is the root, 1 the radio group, 2 the tagged continue button,
        // and 3 and 4 are found by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txt_select_your_language, 3);
        viewIdMap.put(R.id.rbtn_english, 4);
    }

    /**
     * The language track call back.
     */
    public InverseBindingListener languageCallback = new InverseBindingListener() {
        // Runs when the radio group changes from the view side. It stores the value read from
        // languageGroup into viewModel.counter, and does nothing when the view model or its
        // counter is null.
        @Override
        public void onChange() {
            int checkedButtonId = ImageBindingAdapter.getCheckedId(LanguageSelectBinding.this.languageGroup);
            final CounterViewModel viewModel = LanguageSelectBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                final ObservableField<Integer> counter = viewModel.counter;
                final boolean counterJavaLangObjectNull = (counter != null);
                // Update value in viewModel from binding field
                if (counterJavaLangObjectNull) {
                    // executeBindings passes this counter back to the same group, so the value
                    // written here and the value read there must mean the same thing.
                    counter.set(checkedButtonId);
                }
            }
        }
    };

    /**
     * The click listener.
     */
    public final View.OnClickListener clickListener;
    /**
     * The root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The pending dirty flags.
     */
    public long dirtyFlags = -1L;

    /**
     * Overloaded constructor to inflate the binding view.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     */
    public LanguageSelectBinding(DataBindingComponent bindingComponent,
                                 View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
                viewIdMap));
    }

    /**
     * Binds the views found by mapping the layout.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param bindings         the mapped views.
     */
    private LanguageSelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 because slot 0 is viewModel.counter, which is registered in
        // executeBindings.
        super(bindingComponent, view, 1,
                (Button) bindings[2],
                (RadioButton) bindings[4],
                (RadioGroup) bindings[1],
                (TextView) bindings[3]);
        continueButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        languageGroup.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The single listener passes position 1. onItemClick ignores the position.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The item click listener implementation; every click is passed to the click handler.
     *
     * @param position the position of the clicked view in the group.
     * @param view     the view where the click occurred.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        // Reads clickHandler at click time. With no handler set, the click does nothing.
        final ClickCallback clickHandler = this.clickHandler;
        final boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
        // Perform action.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(view);
        }
    }

    /**
     * <p>Evaluates the pending bindings, updating any Views that have expressions
     * bound to modified variables.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CounterViewModel viewModel = this.viewModel;
        // Bit 0 is a counter change, bit 2 a new view model and bit 3 the full invalidation. Any
        // of them re-reads the counter.
        final long dirtyMaskWithViewModelCounter = dirtyFlags & ((1 << 3) | (1 << 2) | (1 << 0));
        // Used only inside branches that set it first.
        int viewModelCounter = 0;
        if (dirtyMaskWithViewModelCounter != 0) {
            // Binding view.
            final ObservableField counterViewModel;
            if (viewModel != null) {
                counterViewModel = viewModel.counter;
            } else {
                counterViewModel = null;
            }
            // Moves slot 0 to the current counter, or drops it when there is none. Changes to an
            // earlier view model's counter then stop marking this binding dirty.
            updateRegistration(0, counterViewModel);
            // A missing view model, counter or null field c all give 0. For example, c holding 5
            // gives 5, and null gives 0.
            viewModelCounter = ViewDataBinding.safeUnbox(
                    counterViewModel != null ? (Integer) counterViewModel.get() : null);
        }
        // The listener depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags & (1 << 3)) != 0) {
            // Binding view listener.
            continueButton.setOnClickListener(clickListener);
        }
        // Dirty mask for - view model and counter.
        if (dirtyMaskWithViewModelCounter != 0) {
            // Binding adapter.
            ImageBindingAdapter.setCheckedId(languageGroup, viewModelCounter, languageCallback);
        }
    }

    /**
     * <p>Evaluates if there are any pending bindings.
     *
     * @return `true` if the binding has pending updates or `false` otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 covers both the listener and the counter branch, so assigning is enough.
            dirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    /**
     * <p>Called when an observed field changes.
     *
     * @param localFieldId The field id to be set.
     * @param object       The data model object.
     * @param fieldId      The field id associated in the local field id.
     * @return `true` if the value has been set or `false` otherwise.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeCounter((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * <p>Handles a change of the counter field of the view model.
     *
     * @param observableString The binding class variable in the group.
     * @param fieldId          The field id associated in the local field id.
     * @return `true` if the value has been set or `false` otherwise.
     * @see #onFieldChange(int, Object, int)
     */
    private boolean onFieldChangeCounter(final ObservableField observableString,
                                         final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all properties.
            case 0: {
                synchronized (this) {
                    // Bit 0 makes the next pass re-read the counter and reapply it to the group.
                    dirtyFlags |= 1 << 0;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Updates the viewModel field in the binding.
     *
     * @param viewModel the viewModel value to set.
     */
    @Override
    public void setViewModel(final CounterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 re-reads the counter from the new view model and moves the slot 0 registration
            // to it.
            dirtyFlags |= 1 << 2;
        }
        // Notify observers of the viewModel variable.
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Updates the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    @Override
    public void setClickHandler(final ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // executeBindings does not test bit 1, because onItemClick reads clickHandler
            // directly. It still keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 1 << 1;
        }
        // Notify observers of the clickHandler variable.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CounterViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
