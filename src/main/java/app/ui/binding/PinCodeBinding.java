/*
 * Abstract binding for the PIN entry screen. It exposes the submit button, two tappable rows, the
 * PinView, the message text and an included progress binding, and declares setters for a click
 * callback and a SessionViewModel that PinCodeFragmentBinding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.SessionViewModel;

public abstract class PinCodeBinding extends ViewDataBinding {

    public final Button button;

    public final LinearLayout firstLayout;

    /**
     * A nested binding for an included layout, not a view; the subclass toggles its root view's
     * visibility.
     */
    public final AvatarViewBinding progressLayout;

    public final PinView pinView;

    public final LinearLayout secondLayout;

    public final TextView messageText;

    public ClickCallback listener;

    /**
     * Its token, email and loggedIn observables feed the message text, the PinView text and the
     * progress visibility.
     */
    public SessionViewModel viewModel;

    public PinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView backImage, AvatarViewBinding progressLayout, LinearLayout firstLayout, LinearLayout secondLayout, PinView pinView, Space spacer, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressLayout = progressLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.pinView = pinView;
        this.messageText = messageText;
    }

    public abstract void setListener(ClickCallback listener);
    public abstract void setViewModel(SessionViewModel viewModel);
}
