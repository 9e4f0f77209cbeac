package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

/**
 * <p>A data binding class for the wallet screen.
 */
public class WalletBinding extends DetailsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The id for views in resources.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Eleven views are mapped. Index 0 is the root, 1 and 2 are the tagged title text and
        // action button, 3 is the include, and 4 to 10 come from viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root (index 0) and its binding lands in bindings[3], which
        // the constructor casts to AvatarViewBinding.
        includes.setIncludes(0, new String[]{"layout_progressbar"}, new int[]{3},
                new int[]{R.layout.layout_progressbar});
        // Each id maps to the bindings slot that the private constructor casts. Changing an index
        // here means changing the matching cast.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txt_get_paid, 4);
        viewIdMap.put(R.id.txt_wallet_info, 5);
        viewIdMap.put(R.id.txt_why_are_we_paying_you, 6);
        viewIdMap.put(R.id.txt_yearly_pothhole_news, 7);
        viewIdMap.put(R.id.img_news1, 8);
        viewIdMap.put(R.id.img_news2, 9);
        viewIdMap.put(R.id.img_news3, 10);
    }

    /**
     * The retry click listener.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * The title click listener.
     */
    public final View.OnClickListener titleClickListener;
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
    public WalletBinding(DataBindingComponent bindingComponent,
                         View view) {
        // Mapping happens inside the this(...) argument because the super call must come first and
        // already needs the mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes,
                viewIdMap));
    }

    /**
     * Binds the views found by mapping the layout.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param bindings         the mapped views.
     */
    private WalletBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 because slot 0 is the avatar include (see onFieldChange). Arguments
        // follow DetailsBinding's order, so bindings[1] is the title text and bindings[4] the
        // get-paid text.
        super(bindingComponent, view, 1,
                (Button) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (AvatarViewBinding) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        actionButton.setTag(null);
        // Routes rebind requests from the include through this binding. The link is skipped when
        // the include is absent.
        if (avatarInclude != null) {
            setContainedBinding(avatarInclude);
        }
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Positions 1 and 2 are the values onItemClick switches on. The retry listener is attached
        // to actionButton.
        retryClickListener = new ItemClickListener(this, 2);
        titleClickListener = new ItemClickListener(this, 1);
        // Runs last because it reaches avatarInclude and calls requestRebind.
        invalidateAll();
    }

    /**
     * The item click listener implementation. This class executes the target view and
     * executes different task for different view.
     *
     * @param position the position of the clicked view in the group.
     * @param view     the view where the click occurred.
     */
    @Override
    public final void onItemClick(final int position, final View view) {
        // Both positions forward to the same handler. The handler is read at click time, so one
        // set later applies without rebinding; with none set, the click is ignored.
        switch (position) {
            // For 'title text' view.
            case 1: {
                final ClickCallback clickHandler = this.clickHandler;
                final boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    // Perform action.
                    clickHandler.onClick(view);
                }
                break;
            }
            // For 'retry button' view.
            case 2: {
                final ClickCallback clickHandler = this.clickHandler;
                final boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                // Perform action.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(view);
                }
                break;
            }
            default:
                break;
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
        final Boolean loading = this.loading;
        // Bit 1 is loading and bit 3 is the full invalidation, so either one pushes loading to the
        // include.
        final long dirtyMaskWithLoading = dirtyFlags & ((1 << 3) | (1 << 1));
        // Listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & (1 << 3)) != 0) {
            // Binding view listener.
            actionButton.setOnClickListener(retryClickListener);
            titleText.setOnClickListener(titleClickListener);
        }
        // Dirty mask for - loading
        if (dirtyMaskWithLoading != 0) {
            // Binding view.
            avatarInclude.setVisible(loading);
        }

        // Runs the include's pending work in this same pass, so the visibility just set takes
        // effect now.
        executeBindingsOn(avatarInclude);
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
        // Still pending while the include has unapplied changes.
        if (avatarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * <p>Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 3 alone drives every branch of executeBindings.
            dirtyFlags = 1 << 3;
        }
        avatarInclude.invalidateAll();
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
                // Slot 0 is the avatar include; any other slot is not observed.
                return onFieldChangeAvatarInclude((AvatarViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * <p>Handles a change of the avatar include binding.
     *
     * @param avatarViewBinding The binding class variable in the group.
     * @param fieldId           The field id associated in the local field id.
     * @return `true` if the value has been set or `false` otherwise.
     * @see #onFieldChange(int, Object, int)
     */
    private boolean onFieldChangeAvatarInclude(final AvatarViewBinding avatarViewBinding,
                                               final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all properties.
            case 0: {
                synchronized (this) {
                    // Bit 0 marks the include as changed, which keeps hasPendingBindings true
                    // until the next pass.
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
     * Updates the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    @Override
    public void setClickHandler(final ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 2 records the change, but the listeners read clickHandler when clicked, so they
            // are not rebound.
            dirtyFlags |= 1 << 2;
        }
        // Notify observers of the clickHandler variable.
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Updates the loading field in the binding.
     *
     * @param loading the loading value to set.
     */
    @Override
    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 1 makes the next executeBindings pass loading on to avatarInclude.
            dirtyFlags |= 1 << 1;
        }
        // Notify observers of the loading variable.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
