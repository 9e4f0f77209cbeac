package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import xyz.schwaab.avvylib.AvatarView;

/**
 * <p>Base binding helper class used for avatar view.
 */
public abstract class AvatarViewBinding extends ViewDataBinding {

    /**
     * The avatar view.
     */
    public final AvatarView avatarView;
    /**
     * The same avatar view, under the names the dashboard and scratch screens use.
     */
    public final AvatarView indicator;
    public final AvatarView progressView;
    /**
     * The avatar view visibility.
     */
    public Boolean visible;

    /**
     * Constructor to initiate the base binding member variable.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param localFieldCount  the views field count.
     * @param avatarView       the avatar view.
     */
    public AvatarViewBinding(final Object bindingComponent, final View view, final int localFieldCount,
                      final AvatarView avatarView) {
        // visible is a Boolean and may be null. AvatarLayoutBinding unboxes null to false and
        // hides its root.
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.indicator = avatarView;
        this.progressView = avatarView;
    }

    /**
     * Abstract function for updating the visibility field in the binding.
     *
     * @param visible the visibility value to set.
     */
    public abstract void setVisible(Boolean visible);
}
