/*
 * Binds an input screen. A view model's token field is bound both ways to an EditText, its
 * loggedIn flag drives the progress include's visibility, and three click targets share one
 * ClickCallback. Setting the view model marks bit 0x10, and executeBindings() then reads token and
 * loggedIn and registers them as observed fields 0 and 2, so later changes come back through
 * onFieldChange() as bits 1 and 4. Typing runs phoneTextWatcher, which writes into token, and the
 * following pass copies token into the EditText. The constructor's invalidateAll() is what
 * attaches the listeners and the watcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;
import com.branetix.user.BR;

public class PaytmBinding extends EditTextBaseBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor. In declaration order these three carry ids 2, 3 and 1.
     */
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback21;
    /**
     * Binding slot 0, the root FrameLayout that hosts the progress include.
     */
    public final FrameLayout mboundView0;
    /**
     * Bits: 1 token change, 2 progress layout change, 4 loggedIn change, 8 clickListener, 0x10
     * viewState, and 0x20, which only invalidateAll() sets.
     */
    public long mDirtyFlags;
    /**
     * Attached to editText by executeBindings() only during a full invalidation.
     */
    public InverseBindingListener phoneTextWatcher;

    public PaytmBinding(DataBindingComponent componentprovider, View view) {
        // Maps the view tree into an 8-slot array once, then delegates to the private constructor.
        this(componentprovider, view, ViewDataBinding.mapBindings(componentprovider, view, 8, sIncludes, sViewsWithIds));
    }

    // The layout is mapped once; the mapped views are handed to the base binding.
    private PaytmBinding(DataBindingComponent componentprovider, View view, Object[] bindings) {
        // The 3 local fields are: 0 the token observable, 1 the avatar include, 2 the loggedIn
        // observable. A slot whose object does not match its cast throws ClassCastException.
        super(componentprovider, view, 3, (Button) bindings[4], (MaterialCardView) bindings[2], (EditText) bindings[3], (ImageView) bindings[1], (AvatarViewBinding) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        // Writes the edited text back into the view state's token field.
        phoneTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(editText);
                SessionViewModel viewModel = viewState;
                boolean flag = false;
                boolean hasViewModel;
                if (viewModel != null)
                    hasViewModel = true;
                else
                    hasViewModel = false;
                if (hasViewModel)
                {
                    ObservableField<String> observablestring = viewModel.token;
                    if (observablestring != null)
                        flag = true;
                    if (flag)
                        observablestring.set(textValue);
                }
            }

        };
        // Temporary value; invalidateAll() at the end of the constructor replaces it with 0x20.
        mDirtyFlags = -1L;
        submitButton.setTag(null);
        inputCard.setTag(null);
        editText.setTag(null);
        clearIcon.setTag(null);
        // Makes this binding the container of the progress include. A null include is skipped.
        ViewDataBinding view1 = avatarInclude;
        if (view1 != null) {
            setContainedBinding(view1);
        }
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        // Ids 1 to 3 match the cases in onItemClick. executeBindings() gives id 3 to submitButton, 2 to
        // numberCard and 1 to iconView.
        mCallback22 = new ItemClickListener(this, 2);
        mCallback23 = new ItemClickListener(this, 3);
        mCallback21 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean flag = false;
        ClickCallback callBack;
        switch (i) {
            case 1: // '\001'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 2: // '\002'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 3: // '\003'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change made during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SessionViewModel viewModel = viewState;
        boolean flag = false;
        String token = null;
        boolean loggedInValue = false;
        // 0x35 covers token (1), loggedIn (4), viewState (0x10) and the full-invalidation bit
        // 0x20. A change to clickListener alone (bit 8) reads neither observable.
        if ((dirtyFlags & 0x35L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField observablestring;
                if (viewModel != null)
                    observablestring = viewModel.token;
                else
                    observablestring = null;
                // Re-registers field 0 on the current view model's token, so a new view model
                // moves the observation to its own field; null clears the registration. token
                // stays null when either object is missing.
                updateRegistration(0, observablestring);
                if (observablestring != null)
                    token = (String) observablestring.get();
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableBoolean observableboolean;
                if (viewModel != null)
                    observableboolean = viewModel.loggedIn;
                else
                    observableboolean = null;
                // Same registration for field 2. loggedInValue stays false when the view model or
                // its flag is null.
                updateRegistration(2, observableboolean);
                if (observableboolean != null)
                    loggedInValue = observableboolean.get();
            }
        }
        // Attached once, on a full invalidation. Clicks read clickListener when they happen, so
        // later listener changes need no reattaching.
        if ((dirtyFlags & 0x20L) != 0L) {
            submitButton.setOnClickListener(mCallback23);
            inputCard.setOnClickListener(mCallback22);
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, phoneTextWatcher);
            clearIcon.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x31L) != 0L)
            TextViewBindingAdapter.setText(editText, token);
        if ((dirtyFlags & 0x34L) != 0L) {
            // Example: loggedIn false, or no view model, makes flag true and avatarInclude's root
            // GONE (8). loggedIn true makes it VISIBLE (0).
            if (!Boolean.valueOf(loggedInValue).booleanValue())
                flag = true;
            avatarInclude.getRoot().setVisibility(flag ? 8 : 0);
        }
        // The include runs its own pending bindings after this binding's views are updated.
        executeBindingsOn(avatarInclude);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            case 0: // '\0'
                obj = (ObservableField) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }

            case 1: // '\001'
                obj = (AvatarViewBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }

            case 2: // '\002'
                obj = (ObservableBoolean) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }
        }
        return false;
    }

    @Override
    public void setClickListener(ClickCallback callBack) {
        clickListener = callBack;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewState(SessionViewModel sessionviewmodel) {
        viewState = sessionviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (avatarInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings() contains.
            mDirtyFlags = 32L;
        }
        avatarInclude.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 0 includes the progress layout at binding 5. The id-only TextViews take slots 6 and
        // 7 and are passed to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{
                "layout_progressbar"
        }, new int[]{
                        5
                }, new int[]{
                        R.layout.layout_progressbar
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_paytm_number, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickListener((ClickCallback) variable);
        } else if (BR.viewModel == variableId) {
            setViewState((SessionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
