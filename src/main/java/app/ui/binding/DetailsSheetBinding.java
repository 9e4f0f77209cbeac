package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import com.branetix.user.R;

import app.ui.adapter.ItemClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * <p>A data binding class for the profile screen with a bottom sheet.
 */
public class DetailsSheetBinding extends ProfileBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The id for views in resources.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Ten views are mapped. 0 is the content root, 1 the content layout, 2 the title, 3 the
        // profile image, 4 the coordinator, 5 and 6 the includes, and 7 to 9 come from viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The progress bar layout is included under the root (index 0) into slot 6, which the
        // constructor uses as avatarInclude.
        includes.setIncludes(0, new String[]{"layout_progressbar"}, new int[]{6},
                new int[]{R.layout.layout_progressbar});
        // The bottom sheet layout is included under the coordinator (index 4) into slot 5, which
        // the constructor uses as progressInclude.
        includes.setIncludes(4, new String[]{"bottomsheet_post_load_time_material_details"}, new int[]{5},
                new int[]{R.layout.bottomsheet_post_load_time_material_details});
        viewIdMap = new SparseIntArray();
        // Each id maps to the slot the private constructor casts, so indexes here and there must
        // change together.
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.layout_toolbar, 8);
        viewIdMap.put(R.id.img_close, 9);
    }

    /**
     * The inverse binding listener of the title text.
     */
    public InverseBindingListener profileCallback = new InverseBindingListener() {
        // This listener is handed to titleText in executeBindings on a full invalidation.
        @Override
        public void onChange() {
            // Reads the title text back; the expression has no target to update.
            TextViewBindingAdapter.getTextString(DetailsSheetBinding.this.titleText);
            // this is never null, so this call never throws.
            Objects.requireNonNull(DetailsSheetBinding.this);
        }
    };
    /**
     * The title text click listener.
     */
    public final View.OnClickListener closeClickListener;
    /**
     * The profile image click listener.
     */
    public final View.OnClickListener shareClickListener;
    /**
     * The content layout click listener.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * The root layout.
     */
    public final FrameLayout contentRoot;
    /**
     * The coordinator layout.
     */
    public final CoordinatorLayout coordinatorLayout;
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
    public DetailsSheetBinding(DataBindingComponent bindingComponent,
                               View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes,
                viewIdMap));
    }

    /**
     * Binds the views found by mapping the layout.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param bindings         the mapped views.
     */
    private DetailsSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 3: slot 0 is the title field, slot 1 the bottom sheet include and
        // slot 2 the avatar include, matching onFieldChange.
        super(bindingComponent, view, 3,
                (AbstractFilterFormBinding) bindings[5],
                (ImageView) bindings[9],
                (CircleImageView) bindings[3],
                (AvatarViewBinding) bindings[6],
                (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[8],
                (Toolbar) bindings[7],
                (TextView) bindings[2]);
        // Both includes are linked to this binding before invalidateAll reaches them. Each link is
        // skipped when its include is absent.
        if (progressInclude != null) {
            setContainedBinding(progressInclude);
        }
        profileImage.setTag(null);
        if (avatarInclude != null) {
            setContainedBinding(avatarInclude);
        }
        contentLayout.setTag(null);
        contentRoot = (FrameLayout) bindings[0];
        contentRoot.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[4];
        coordinatorLayout.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onItemClick ignores every position, so clicks on these views have no effect in this
        // class.
        closeClickListener = new ItemClickListener(this, 2);
        shareClickListener = new ItemClickListener(this, 3);
        retryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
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
        // Each mask ORs a variable bit with bit 6, so a full invalidation runs every branch below.
        final long dirtyMaskWithLoading = dirtyFlags & ((1 << 6) | (1 << 3));
        final long dirtyMaskWithProgressBind = dirtyFlags & ((1 << 6) | (1 << 4));
        final long dirtyMaskWithProfileTitle = dirtyFlags & ((1 << 0) | (1 << 5) | (1 << 6));
        // Bit 0 comes from onFieldChangeProfileTitle. It re-runs both the registration and the
        // title adapter.
        if (dirtyMaskWithProfileTitle != 0) {
            // The title field is null; drop its observer registration.
            updateRegistration(0, (ObservableField) null);
        }
        // Listeners and the title adapter depend on no variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & (1 << 6)) != 0) {
            // Binding view listener.
            profileImage.setOnClickListener(shareClickListener);
            contentLayout.setOnClickListener(retryClickListener);
            titleText.setOnClickListener(closeClickListener);
            // Binding adapter.
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, profileCallback);
        }
        // Dirty mask for - avatar visibility.
        if (dirtyMaskWithLoading != 0) {
            // Binding view.
            avatarInclude.setVisible(null);
        }
        // Dirty mask for - bottom sheet click handler.
        if (dirtyMaskWithProgressBind != 0) {
            // Binding view.
            progressInclude.setClickHandler(null);
        }
        // Dirty mask for - bottom sheet view model.
        if ((dirtyFlags & ((1 << 5) | (1 << 6))) != 0) {
            // Binding view.
            progressInclude.setViewModel(null);
        }
        // Dirty mask for - Profile title.
        if (dirtyMaskWithProfileTitle != 0) {
            // Binding adapter.
            TextViewBindingAdapter.setText(titleText, null);
        }

        // Runs the includes' pending work after null values are pushed into them, so those values
        // apply in this same pass.
        executeBindingsOn(progressInclude);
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
        // Also pending while either include still has unapplied changes.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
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
            // Bit 6 alone triggers every branch of executeBindings.
            dirtyFlags = 1 << 6;
        }
        // Both includes are invalidated along with this binding, so they rebind in the same pass.
        progressInclude.invalidateAll();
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
                // Slots match localFieldCount 3 passed to the super constructor.
                return onFieldChangeProfileTitle((ObservableField) object, fieldId);
            case 1:
                return onFieldChangeProgressInclude((AbstractFilterFormBinding) object, fieldId);
            case 2:
                return onFieldChangeAvatarInclude((AvatarViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * <p>Handles a change of the title field.
     *
     * @param observableField The binding class variable in the group.
     * @param fieldId         The field id associated in the local field id.
     * @return `true` if the value has been set or `false` otherwise.
     * @see #onFieldChange(int, Object, int)
     */
    private boolean onFieldChangeProfileTitle(final ObservableField observableField,
                                              final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all properties.
            case 0: {
                synchronized (this) {
                    // Bit 0 re-runs the title registration and the title adapter on the next pass.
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
     * <p>Handles a change of the bottom sheet include binding.
     *
     * @param abstractFilterFormBinding The binding class variable in the group.
     * @param fieldId                   The field id associated in the local field id.
     * @return `true` if the value has been set or `false` otherwise.
     * @see #onFieldChange(int, Object, int)
     */
    private boolean onFieldChangeProgressInclude(
            final AbstractFilterFormBinding abstractFilterFormBinding,
            final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all properties.
            case 0: {
                synchronized (this) {
                    // Bit 1 marks the bottom sheet include and keeps hasPendingBindings true until
                    // the next pass clears it.
                    dirtyFlags |= 1 << 1;
                }
                return true;
            }
            default:
                break;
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
                    // Bit 2 marks the avatar include and keeps hasPendingBindings true until the
                    // next pass clears it.
                    dirtyFlags |= 1 << 2;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Click callback; no click handler is bound in this layout.
     *
     * @param position the position of the clicked view in the group.
     * @param view     the view where the click occurred.
     */
    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
