/*
 * Base for the onboarding screen binding. It keeps the button and the click handler that a
 * subclass routes button clicks to, and it declares setClickHandler for that subclass to
 * implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class BaseOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    /**
     * Read by the subclass's onItemClick at the moment of each click, so a null value means button
     * clicks are dropped.
     */
    @Nullable
    public ClickCallback clickHandler;

    /**
     * Of the view arguments, only button is kept in a field. The six message views, the rs value
     * and label views, the title and the six bullet views are accepted but not stored.
     */
    public BaseOnboardingBinding(Object component, View root, int localFieldCount,
                                 @Nullable Button button, @Nullable TextView messageView1,
                                 @Nullable TextView messageView2, @Nullable TextView messageView3,
                                 @Nullable TextView messageView4, @Nullable TextView messageView5,
                                 @Nullable TextView messageView6, @Nullable TextView rsView,
                                 @Nullable TextView rsLabelView, @Nullable TextView titleView,
                                 @Nullable View bullet1View, @Nullable View bullet2View,
                                 @Nullable View bullet3View, @Nullable View bullet4View,
                                 @Nullable View bullet5View, @Nullable View bullet6View) {
        super(component, root, localFieldCount);
        this.button = button;
    }

    public abstract void setClickHandler(@Nullable ClickCallback clickHandler);

}
