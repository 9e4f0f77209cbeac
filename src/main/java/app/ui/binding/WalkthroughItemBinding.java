/*
 * Base for one walkthrough page. It exposes the page's button, two icons and three text views, and
 * holds the POIWalkthrough and click handler that a subclass's setters store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetix.user.repository.model.POIWalkthrough;

import app.ui.callback.ClickCallback;

public abstract class WalkthroughItemBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView footerView;

    public @Nullable
    POIWalkthrough mWalkthrough;
    @Nullable
    public ClickCallback mClickHandler;

    /**
     * txtPrice is assigned from the titleView argument and leftIcon from img_left_icon. The
     * titleView1 argument is not kept in any field.
     */
    public WalkthroughItemBinding(Object component, View root, int localFieldCount, @Nullable Button button,
                                  @Nullable ImageView img_left_icon, @Nullable ImageView rightIcon,
                                  @Nullable TextView titleView, @Nullable TextView messageView, @Nullable TextView titleView1,
                                  @Nullable TextView footerView) {
        super(component, root, localFieldCount);
        this.button = button;
        this.leftIcon = img_left_icon;
        this.rightIcon = rightIcon;
        this.txtPrice = titleView;
        this.messageView = messageView;
        this.footerView = footerView;
    }

    public abstract void setWalkthrough(@Nullable POIWalkthrough walkthrough);

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
