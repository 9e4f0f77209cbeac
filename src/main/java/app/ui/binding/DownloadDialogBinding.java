/*
 * Base for a download dialog binding. It exposes the confirm button, title and message views, and
 * holds the showDetails, downloadSize and click handler values that a subclass's setters write and
 * its executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class DownloadDialogBinding extends ViewDataBinding {

    @Nullable
    public final Button confirmButton;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final TextView messageView;

    /**
     * Nullable. The subclass unboxes it with safeUnbox, so null acts as false.
     */
    public @Nullable
    Boolean showDetails;
    public @Nullable
    Integer downloadSize;
    @Nullable
    public ClickCallback clickHandler;

    /**
     * Only confirmButton, titleView and messageView are kept, and messageView takes the
     * messageView1 argument. The border, image, header and subheader views are not stored.
     */
    public DownloadDialogBinding(Object component, View root, int localFieldCount, @Nullable View borderView, @Nullable Button confirmButton,
                                 @Nullable ImageView img_google_play, @Nullable TextView headerView, @Nullable TextView subheaderView, @Nullable TextView titleView, @Nullable TextView messageView1) {
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        messageView = messageView1;
    }

    public abstract void setShowDetails(@Nullable Boolean showDetails);

    public abstract void setDownloadSize(@Nullable Integer downloadSize);

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
