package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.CounterViewModel;

/**
 * <p>Base binding helper class used for language setup screen.
 */
public abstract class LanguageBinding extends ViewDataBinding {
    /**
     * The continue button.
     */
    public final Button continueButton;
    /**
     * The language group.
     */
    public final RadioGroup languageGroup;
    /**
     * The view model for view.
     */
    public CounterViewModel viewModel;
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
     * @param continueButton   the continue button.
     * @param englishButton    the english language button.
     * @param languageGroup    the radio group.
     * @param welcomeText      the text for description.
     */
    public LanguageBinding(final Object bindingComponent, final View view, final int localFieldCount,
                    final Button continueButton,
                    final RadioButton englishButton, final RadioGroup languageGroup,
                    final TextView welcomeText) {
        // englishButton and welcomeText are accepted but not stored as fields.
        super(bindingComponent, view, localFieldCount);
        // viewModel and clickHandler start null and change only through the subclass setters,
        // which mark them dirty and request a rebind.
        this.continueButton = continueButton;
        this.languageGroup = languageGroup;
    }

    /**
     * Abstract function for updating the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    public abstract void setClickHandler(ClickCallback clickHandler);

    /**
     * Abstract function for updating the viewModel field in the binding.
     *
     * @param viewModel the viewModel value to set.
     */
    public abstract void setViewModel(CounterViewModel viewModel);
}
