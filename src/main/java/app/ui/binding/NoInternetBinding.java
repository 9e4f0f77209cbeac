package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

/**
 * <p>Base binding helper class used for internet connection screen.
 */
public abstract class NoInternetBinding extends ViewDataBinding {
    /**
     * The 'retry' button view.
     */
    public final Button retryButton;
    /**
     * The click handler callback.
     */
    public ClickCallback clickHandler;

    /**
     * Basic constructor for initialize all UI elements.
     *
     * @param bindingComponent the binding component.
     * @param view             the view attached to the binding.
     * @param localFieldCount  the views field count.
     * @param retryButton      the retry button.
     * @param internetImage    the image for description.
     * @param internetText     the text for description.
     */
    public NoInternetBinding(final Object bindingComponent, final View view, final int localFieldCount,
                      final Button retryButton,
                      final ImageView internetImage, final TextView internetText) {
        // internetImage and internetText are accepted but not stored; only the retry button is
        // kept. clickHandler starts null and is written through the subclass setter.
        super(bindingComponent, view, localFieldCount);
        this.retryButton = retryButton;
    }

    /**
     * Abstract function for updating the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    public abstract void setClickHandler(ClickCallback clickHandler);
}
