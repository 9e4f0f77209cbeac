package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Base binding helper class used for profile screen.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * The bottom sheet include binding.
     */
    public final AbstractFilterFormBinding progressInclude;
    /**
     * The profile image view.
     */
    public final CircleImageView profileImage;
    /**
     * The avatar include binding.
     */
    public final AvatarViewBinding avatarInclude;
    /**
     * The container layout.
     */
    public final LinearLayout contentLayout;
    /**
     * The profile title.
     */
    public final TextView titleText;

    /**
     * Basic constructor for the give references.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param localFieldCount  the binding field count.
     * @param progressInclude  the bottom sheet include binding.
     * @param backImage        the close image view.
     * @param profileImage     the profile image view.
     * @param avatarInclude    the avatar include binding.
     * @param contentLayout    the container layout.
     * @param rootLayout       the toolbar layout.
     * @param toolbar          the profile toolbar.
     * @param titleText        the profile title.
     */
    public ProfileBinding(final Object bindingComponent, final View view,
                          final int localFieldCount,
                          final AbstractFilterFormBinding progressInclude,
                          final ImageView backImage, final CircleImageView profileImage,
                          final AvatarViewBinding avatarInclude, final LinearLayout contentLayout,
                          final ConstraintLayout rootLayout, final Toolbar toolbar,
                          final TextView titleText) {
        // backImage, rootLayout and toolbar are accepted but not stored as fields.
        super(bindingComponent, view, localFieldCount);
        // progressInclude and avatarInclude are child bindings. A subclass must link them to
        // itself and pass invalidation and execution on to them, as DetailsSheetBinding does.
        this.progressInclude = progressInclude;
        this.profileImage = profileImage;
        this.avatarInclude = avatarInclude;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
