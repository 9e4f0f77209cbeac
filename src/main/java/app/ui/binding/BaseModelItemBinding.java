/*
 * Defines the abstract binding for one list row showing a ModelList: implementations hold the
 * current model and the name TextView, and receive the model and a click handler through the two
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;
import com.branetix.user.repository.model.ModelList;

public abstract class BaseModelItemBinding extends ViewDataBinding {
    public ModelList model;
    public final TextView nameView;

    public BaseModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    public abstract void setClickHandler(ClickCallback clickHandler);

    public abstract void setModel(ModelList model);
}
