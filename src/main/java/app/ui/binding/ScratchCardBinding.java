/*
 * Binds a scratch card screen to a LanguageViewModel, a loading flag and a click handler, pushing
 * changes into the card's text views, claim button and an included progress layout. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings()
 * later takes and clears those bits under the lock, reads only the view-model fields whose bits
 * are set, and writes only the views those bits affect. It also refreshes the registrations on the
 * view model's fields, so their later changes come back through onFieldChange(). Clicks on three
 * views all arrive at onItemClick().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.material.card.MaterialCardView;
import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.LanguageViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.branetix.user.BR;

/**
 * Binds the scratch card layout with six observed slots, three variables and one include. Bits up
 * to 0x200 live in mDirtyFlags. Bits from 0x400 up are only added to executeBindings()'s local copy.
 */
public class ScratchCardBinding extends ScratchBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the bindings array size given to mapBindings(), indices 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // For the root at index 0 there is one layout_progressbar include, whose binding is stored
        // at index 8 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_progressbar"}, new int[]{8}, new int[]{R.layout.layout_progressbar});
        // Views located by id rather than by a binding tag; each id is paired with the bindings
        // slot that receives it, 9 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_scratch, 9);
        sViewsWithIds.put(R.id.txt_won, 10);
        sViewsWithIds.put(R.id.scratch_view, 11);
        sViewsWithIds.put(R.id.txt_scratch_message, 12);
        sViewsWithIds.put(R.id.txt_anonymous_info, 13);
    }
    // bits 0-5: observed fields, 0x40-0x100: variables, 0x200: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Listeners built once per binding, each with a source id for onItemClick(): mCallback1
     * carries 3, mCallback2 carries 1 and mCallback3 carries 2.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ScratchCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree and fills the 14 slots: index 0 is the root, 8 is
        // the include, 9 to 13 are the id-mapped views, and the rest are tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScratchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 must equal the number of slot cases handled in onFieldChange(). Each bindings index must match
        // the type it is cast to.
        super(bindingComponent, root, 6
                , (Button) bindings[6], (MaterialCardView) bindings[9], (ImageView) bindings[1], (AvatarViewBinding) bindings[8], (ScratchView) bindings[11], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[10]);
        // Clears the binding tags that mapBindings() used to find these views.
        this.claimButton.setTag(null);
        this.scratchCard.setTag(null);
        // Read into a local so the null check and the call see one value; setContainedBinding()
        // routes the include's rebind requests through this binding.
        ViewDataBinding avatarInclude = this.avatarInclude;
        if (avatarInclude != null) {
            setContainedBinding(avatarInclude);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        this.footerText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding instance.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 3);
        this.mCallback2 = new ItemClickListener(this, 1);
        this.mCallback3 = new ItemClickListener(this, 2);
        // Starting from the rebind bit means the first executeBindings() pass sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed, because 0x200 alone passes every mask that
            // executeBindings() tests on the stored bits, so other bits add nothing after a full
            // invalidate.
            mDirtyFlags = 0x200L;
        }
        // The include is invalidated too, so it redraws when this binding's pass runs it through
        // executeBindingsOn().
        avatarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here because this binding's pass is what
        // executes it.
        if (avatarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean Loading) {
        // The value is stored before the bit is set, so any pass that sees 0x40 reads the new
        // value; the same order holds in the other two setters.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public void setDetailsViewModel(LanguageViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // 0x100 is part of every view-model mask, so a new view model forces each of its
            // fields to be reread and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setClickHandler(ClickCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x80 appears in none of the masks in executeBindings(); the handler is read when a
            // click arrives, so no view needs rewriting.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration() calls in
        // executeBindings(): 0 is the error message, 1 loading, 2 retry enabled, 3 languages and 5
        // selected index. Any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewModelErrorMessage((ObservableField) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelLoading((ObservableField) object, fieldId);
            case 2 :
                return onChangeDetailsViewModelRetryEnabled((ObservableField) object, fieldId);
            case 3 :
                return onChangeDetailsViewModelLanguages((ObservableField) object, fieldId);
            case 4 :
                return onChangeAvatarInclude((AvatarViewBinding) object, fieldId);
            case 5 :
                return onChangeDetailsViewModelSelectedIndex((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsViewModelErrorMessage(ObservableField DetailsViewModelErrorMessage, int fieldId) {
        // fieldId 0 is what an ObservableField reports from set(), so only a whole-value change
        // marks 0x1; returning true tells the library that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelLoading(ObservableField DetailsViewModelLoading, int fieldId) {
        // 0x2 feeds the 0x306 and 0x302 masks, so the loading-driven visibilities and the claim
        // button are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelRetryEnabled(ObservableField DetailsViewModelRetryEnabled, int fieldId) {
        // 0x4 is in the 0x306 mask, so a retry change reruns the loading block, which is the only
        // path that reads the retry field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelLanguages(ObservableField DetailsViewModelLanguages, int fieldId) {
        // 0x8 triggers only the balance text rebuild through the 0x308 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarInclude(AvatarViewBinding AvatarInclude, int fieldId) {
        // Marks 0x10 when the included binding reports a change with fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelSelectedIndex(ObservableField DetailsViewModelSelectedIndex, int fieldId) {
        // 0x20 rebuilds both the title and footer amount strings through the 0x320 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean loading = mLoading;
        LanguageViewModel detailsViewModel = mDetailsViewModel;
        // Starts as VISIBLE and is recomputed only when 0x306 is set, which is also the only case
        // in which it is applied to views.
        int detailsTextVisibility = View.VISIBLE;
        String errorMessage;
        boolean detailsViewModelLoading;
        int claimButtonVisibility;
        String transferNumberText;
        String footerAmountText;
        String titleAmountText;

        // 0x32f is the union of the stored bits that require reading the view model: full rebind,
        // view model, and field slots 0, 1, 2, 3 and 5.
        if ((dirtyFlags & 0x32fL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField detailsViewModelErrorMessage = null;
                if (detailsViewModel != null) {
                    detailsViewModelErrorMessage = detailsViewModel.errorMessage;
                }
                // Re-registering on each pass moves the listener to the current view model's
                // field; a null field clears slot 0's registration.
                updateRegistration(0, detailsViewModelErrorMessage);
                errorMessage = detailsViewModelErrorMessage != null ? (String) detailsViewModelErrorMessage.get() : null;
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x306L) != 0L) {
                ObservableField detailsViewModelLoadingField = null;
                if (detailsViewModel != null) {
                    detailsViewModelLoadingField = detailsViewModel.loading;
                }
                updateRegistration(1, detailsViewModelLoadingField);
                // safeUnbox() turns a null field or null value into false, so a missing view model
                // reads as not loading.
                detailsViewModelLoading = ViewDataBinding.safeUnbox(detailsViewModelLoadingField != null ? (Boolean) detailsViewModelLoadingField.get() : null);
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= detailsViewModelLoading ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x306L) != 0L) {
                    // Local bits 0x20000 and 0x80000 mark the loading case; the retry block below
                    // runs only when one of them is set.
                    if (detailsViewModelLoading) {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    }
                }
                // Example: with bit 0x2 dirty and loading false, the claim button becomes GONE. If
                // only the retry bit 0x4 is dirty, 0x302 fails and the value stays VISIBLE, but it
                // is then not applied either.
                claimButtonVisibility = (dirtyFlags & 0x302L) != 0L && !detailsViewModelLoading ? View.GONE : View.VISIBLE;
            } else {
                detailsViewModelLoading = false;
                claimButtonVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField detailsViewModelLanguages = null;
                if (detailsViewModel != null) {
                    detailsViewModelLanguages = detailsViewModel.languages;
                }
                updateRegistration(3, detailsViewModelLanguages);
                String detailsViewModelLanguagesValue = detailsViewModelLanguages != null ? (String) detailsViewModelLanguages.get() : null;
                // The languages field value is the single format argument of
                // transfer_number_format, resolved through the balance text's resources.
                transferNumberText = String.format(this.balanceText.getResources().getString(R.string.transfer_number_format), detailsViewModelLanguagesValue);
            } else {
                transferNumberText = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField detailsViewModelSelectedIndex = null;
                if (detailsViewModel != null) {
                    detailsViewModelSelectedIndex = detailsViewModel.selectedIndex;
                }
                updateRegistration(5, detailsViewModelSelectedIndex);
                Integer detailsViewModelSelectedIndexValue = null;
                if (detailsViewModelSelectedIndex != null) {
                    detailsViewModelSelectedIndexValue = (Integer) detailsViewModelSelectedIndex.get();
                }
                // One selected-index value feeds two format strings, so a single change in slot 5
                // updates both the footer and the title.
                footerAmountText = String.format(this.footerText.getResources().getString(R.string.rs_format_int), detailsViewModelSelectedIndexValue);
                titleAmountText = String.format(this.titleText.getResources().getString(R.string.transfer_amount_format), detailsViewModelSelectedIndexValue);
            } else {
                titleAmountText = null;
                footerAmountText = null;
            }
        } else {
            detailsViewModelLoading = false;
            claimButtonVisibility = View.VISIBLE;
            titleAmountText = null;
            errorMessage = null;
            transferNumberText = null;
            footerAmountText = null;
        }
        boolean detailsViewModelRetryEnabled;
        boolean notRetryEnabled;
        // 0xa0000 is set only by the loading branch above, so the retry field is read and
        // registered only while loading is true; otherwise both retry values stay false.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            ObservableField detailsViewModelRetryEnabledField = null;
            if (detailsViewModel != null) {
                detailsViewModelRetryEnabledField = detailsViewModel.retryEnabled;
            }
            updateRegistration(2, detailsViewModelRetryEnabledField);
            detailsViewModelRetryEnabled = ViewDataBinding.safeUnbox(detailsViewModelRetryEnabledField != null ? (Boolean) detailsViewModelRetryEnabledField.get() : null);
            if ((dirtyFlags & 0x20000L) != 0L) {
                notRetryEnabled = !detailsViewModelRetryEnabled;
            } else {
                notRetryEnabled = false;
            }
        } else {
            detailsViewModelRetryEnabled = false;
            notRetryEnabled = false;
        }
        // A nonzero loadingFlags means the loading block above ran, so detailsViewModelLoading
        // holds the current value.
        long loadingFlags = dirtyFlags & 0x306L;
        int amountTextVisibility;
        if (loadingFlags != 0L) {
            // both retry states only count while loading
            if (!detailsViewModelLoading) {
                notRetryEnabled = false;
            }
            if (!detailsViewModelLoading) {
                detailsViewModelRetryEnabled = false;
            }
            if (loadingFlags != 0L) {
                dirtyFlags |= notRetryEnabled ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x306L) != 0L) {
                dirtyFlags |= detailsViewModelRetryEnabled ? 0x2000L : 0x1000L;
            }
            // Worked cases: loading with retry off gives amount VISIBLE and title and balance
            // GONE. Loading with retry on gives the reverse. Not loading forces both values false,
            // so all three are GONE.
            amountTextVisibility = notRetryEnabled ? View.VISIBLE : View.GONE;
            detailsTextVisibility = detailsViewModelRetryEnabled ? View.VISIBLE : View.GONE;
        } else {
            // This is applied only under the 0x306 mask, the same test as loadingFlags, so this
            // default never reaches a view.
            amountTextVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.claimButton.setVisibility(claimButtonVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.claimButton, errorMessage);
        }
        // Listeners are attached only on a full rebind, and their callbacks read mClickHandler at
        // click time. mCallback3 goes on the claim button, mCallback2 on the scratch card and
        // mCallback1 on the subtitle text.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.claimButton.setOnClickListener(mCallback3);
            this.scratchCard.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            // loading here is the variable set through setLoading(), not the view model's loading field.
            this.avatarInclude.setVisible(loading);
        }
        if ((dirtyFlags & 0x306L) != 0L) {
            this.titleText.setVisibility(detailsTextVisibility);
            this.amountText.setVisibility(amountTextVisibility);
            this.balanceText.setVisibility(detailsTextVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleAmountText);
            TextViewBindingAdapter.setText(this.footerText, footerAmountText);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, transferNumberText);
        }
        // Runs the include's own pending bindings after its visibility was set above, so the
        // include reflects setVisible() in this same pass.
        executeBindingsOn(this.avatarInclude);
    }

    // every callback id forwards the click to the click handler
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source ids map to views through the listeners attached in executeBindings(): 1 is the
        // scratch card, 2 the claim button and 3 the subtitle text. An unknown id does nothing.
        switch (sourceId) {
            case 1: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller can tell this layout lacks it; a value
        // of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.detailsViewModel == variableId) {
            setDetailsViewModel((LanguageViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
