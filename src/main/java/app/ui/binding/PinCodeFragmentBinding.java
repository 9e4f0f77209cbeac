/*
 * Binds the PIN entry fragment to a SessionViewModel and a click callback. executeBindings reads
 * the model's token, email and loggedIn observables, registers for their changes under local ids
 * 0, 2 and 3, and writes the message text, the PinView text and the progress visibility. When one
 * of those observables changes, onFieldChange sets its dirty bit so the next pass refreshes only
 * the affected view. The included progress layout is a child binding whose pending state,
 * invalidation and execution are chained to this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;

import com.chaos.view.PinView;
import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;
import com.branetix.user.BR;

public class PinCodeFragmentBinding extends PinCodeBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bits: 1 token, 2 included layout, 4 email, 8 loggedIn, 16 listener, 32 view model, 64
     * invalidate all.
     */
    public long dirtyFlags;
    public final FrameLayout progressLayout2;
    public final View.OnClickListener clickSubmit;
    public final View.OnClickListener clickFirst;
    public final View.OnClickListener clickSecond;

    public static final ViewDataBinding.IncludedLayouts progressLayoutStub;

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Sized to the ten binding slots; index 0 in setIncludes is the root FrameLayout that
        // holds the include.
        progressLayoutStub = new ViewDataBinding.IncludedLayouts(10);
        // layout_progressbar is included at binding index 6
        progressLayoutStub.setIncludes(0, new String[] { "layout_progressbar"}, new int[] { 6}, new int[] {R.layout.layout_progressbar});
        idToIndex.put(R.id.img_back, 7);
        idToIndex.put(R.id.txt_title, 8);
        idToIndex.put(R.id.spacer, 9);
    }

    public PinCodeFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        // Passing progressLayoutStub is what makes slot 6 hold an AvatarViewBinding rather than a
        // plain view.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, progressLayoutStub, idToIndex));
    }

    // Views are mapped before the superclass constructor runs.
    private PinCodeFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 4 is the number of watched fields; onFieldChange() handles local ids 0 to 3.
        super(_bindingComponent, _root, 4,
                (Button) bindings[5],
                (ImageView) bindings[7],
                (AvatarViewBinding) bindings[6],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (PinView) bindings[4],
                (Space) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[8]);
        dirtyFlags = -1L;
        this.button.setTag(null);
        // Makes the included binding a child of this one; this step is skipped if slot 6 came back
        // null.
        ViewDataBinding includedBinding = this.progressLayout;
        if (includedBinding != null)
            setContainedBinding(includedBinding);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        FrameLayout root = (FrameLayout) bindings[0];
        this.progressLayout2 = root;
        this.progressLayout2.setTag(null);
        this.pinView.setTag(null);
        this.messageText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 identify the first row, the second row and the submit button in
        // onItemClick.
        this.clickSubmit = new ItemClickListener(this, 3);
        this.clickFirst = new ItemClickListener(this, 1);
        this.clickSecond = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // Every branch reads the same listener field, so all three views invoke one callback,
        // which can tell them apart only by the view it receives; an id outside 1 to 3 does
        // nothing.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    ClickCallback submitListener = this.listener;
                    boolean hasSubmitListener = false;
                    if (submitListener != null) {
                        hasSubmitListener = true;
                    }
                    if (hasSubmitListener) {
                        submitListener.onClick(view);
                    }
                }
            } else {
                ClickCallback secondListener = this.listener;
                boolean hasSecondListener = false;
                if (secondListener != null) {
                    hasSecondListener = true;
                }
                if (hasSecondListener) {
                    secondListener.onClick(view);
                }
            }
        } else {
            ClickCallback firstListener = this.listener;
            boolean hasFirstListener = false;
            if (firstListener != null) {
                hasFirstListener = true;
            }
            if (hasFirstListener) {
                firstListener.onClick(view);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding also counts as pending while the included progress binding has unapplied
        // work.
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // Invalidation cascades to the included binding so its views are refreshed too.
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local ids match the updateRegistration() calls in executeBindings(): 0 token, 2 email, 3 logged-in. Id 1 is the
        // included layout. Only field id 0 sets a bit; other field ids report no change.
        switch(localFieldId) {
            case 0:
                ObservableField tokenField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    changed = true;
                }
                break;
            case 1:
                AvatarViewBinding progressBinding = (AvatarViewBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    changed = true;
                }
                break;
            case 2:
                ObservableField emailField = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    changed = true;
                }
                break;
            case 3:
                ObservableBoolean loggedInField = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    changed = true;
                }
                // Case 3 returns directly, which gives the same result as breaking.
                return changed;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model leaves every observable null, so the message is formatted with a null
        // token, the email is null and the progress layout is hidden.
        SessionViewModel model = this.viewModel;
        boolean isLoading;
        String message;
        String email;
        // 109 = 64|32|8|4|1, meaning a full refresh, a new model, or a change in any of the three
        // observables.
        if ((flags & 109L) != 0L) {
            // 97 = 64|32|1; only these cases re-read the token.
            if ((flags & 97L) != 0L) {
                ObservableField observableToken = null;
                if (model != null) {
                    observableToken = model.token;
                }

                // Re-registering under id 0 moves the change listener to the current model's
                // token; passing null unregisters it.
                this.updateRegistration(0, observableToken);
                String token = null;
                if (observableToken != null) {
                    token = (String) observableToken.get();
                }

                // The token is a format argument to the resource string and is passed even when
                // null.
                message = this.messageText.getResources().getString(R.string.enter_the_four_digit_code_we_sent_you, token);
            } else {
                message = null;
            }

            // 100 = 64|32|4 for the email; 104 = 64|32|8 for loggedIn below.
            if ((flags & 100L) != 0L) {
                ObservableField observableEmail = null;
                if (model != null) {
                    observableEmail = model.email;
                }

                this.updateRegistration(2, observableEmail);
                if (observableEmail != null) {
                    email = (String) observableEmail.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }

            if ((flags & 104L) != 0L) {
                ObservableBoolean loggedIn = null;
                if (model != null) {
                    loggedIn = model.loggedIn;
                }

                this.updateRegistration(3, loggedIn);
                if (loggedIn != null) {
                    // A missing loggedIn observable counts as false, which hides the progress
                    // layout.
                    isLoading = loggedIn.get();
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
        } else {
            isLoading = false;
            email = null;
            message = null;
        }

        // Click handlers are attached only on a full invalidation; bit 16 from setListener gates
        // nothing, because onItemClick reads the listener at click time.
        if ((flags & 64L) != 0L) {
            this.button.setOnClickListener(this.clickSubmit);
            this.firstLayout.setOnClickListener(this.clickFirst);
            this.secondLayout.setOnClickListener(this.clickSecond);
        }

        if ((flags & 104L) != 0L) {
            // VISIBLE (0) when loggedIn is true, GONE (8) otherwise.
            this.progressLayout.getRoot().setVisibility(isLoading ? 0 : 8);
        }

        if ((flags & 100L) != 0L) {
            // The PinView receives the model's email as its text.
            TextViewBindingAdapter.setText(this.pinView, email);
        }

        if ((flags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }

        // Runs the included binding's own pending work after this one's, in the same pass.
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public void setListener(ClickCallback listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setViewModel(SessionViewModel viewModel) {
        // Bit 32 falls in masks 97, 100 and 104, so a new model re-reads and re-registers all
        // three observables.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the click-handler and view-model ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setListener((ClickCallback) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SessionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
