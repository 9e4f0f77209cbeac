/*
 * Defines the abstract binding for a vehicle settings screen. It holds the save button, cards,
 * icons, eight spinners, text views and an included avatar binding as final fields, plus three
 * mutable values that match the three abstract setters. The constructor receives the whole
 * layout's views positionally and keeps a subset of them, so argument order is the only link
 * between a layout view and its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.VehicleViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseVehicleSettingsBinding extends ViewDataBinding {
    /**
     * These three fields are public and non-final, unlike the view fields, so setter
     * implementations can replace them after construction. They stay null until set, and mEnabled
     * is a boxed Boolean, so null remains a possible value.
     */
    public VehicleViewModel mContainingModel;
    public ClickCallback mClickHandler;
    public Boolean mEnabled;
    public final Button saveButton;
    public final MaterialCardView timingsCard;
    public final MaterialCardView frequencyCard;
    public final MaterialCardView rangeCard;
    public final MaterialCardView speedsCard;
    public final MaterialCardView vehicleCard;
    public final ImageView backIcon;
    public final ImageView voiceIcon;
    public final ImageView backgroundIcon;
    public final ImageView vehicleIcon;
    public final ImageView speedIcon;
    public final CircleImageView vehicleImage;
    public final AvatarViewBinding includedLayout;
    public final FrameLayout container;
    public final NestedScrollView scrollView;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final Spinner spinnerThird;
    public final Spinner spinnerFourth;
    public final Spinner spinnerFifth;
    public final Spinner spinnerSixth;
    public final Spinner spinnerSeventh;
    public final Spinner spinnerEighth;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView noteText;

    /**
     * Arguments arrive in a fixed positional order. Many neighbours share a type
     * (MaterialCardView, Spinner, TextView), so swapping two of them still compiles but binds the
     * wrong view. The guidelines, the barrier, several cards and most labels and value texts are
     * accepted but not stored.
     */
    public BaseVehicleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, MaterialCardView voiceCard, MaterialCardView backgroundCard, MaterialCardView otherCard, MaterialCardView timingsCard, MaterialCardView frequencyCard, MaterialCardView forthCard, CardView backCard, CardView ThirdCard, MaterialCardView rangeCard, MaterialCardView speedsCard, MaterialCardView vehicleCard, MaterialCardView firstCard, MaterialCardView secondCard, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineCenter, ImageView backIcon, ImageView voiceIcon, ImageView backgroundIcon, ImageView vehicleIcon, ImageView speedIcon, CircleImageView vehicleImage, AvatarViewBinding includedLayout, Barrier barrier, FrameLayout container, NestedScrollView contentView, Spinner spinnerFirst, Spinner spinnerSecond, Spinner spinnerThird, Spinner spinnerFourth, Spinner spinnerFifth, Spinner spinnerSixth, Spinner spinnerSeventh, Spinner spinnerEighth, TextView timingsText, TextView frequencyText, TextView backText, TextView ThirdText, TextView forthText, TextView titleText, TextView descriptionText, TextView noteText, TextView rangeLabel, TextView speedsLabel, TextView voiceLabel, TextView durationValue, TextView speedsValue, TextView rangeValue, TextView frequencyValue, TextView backValue, TextView ThirdValue, TextView forthValue, TextView otherValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.timingsCard = timingsCard;
        this.frequencyCard = frequencyCard;
        this.rangeCard = rangeCard;
        this.speedsCard = speedsCard;
        this.vehicleCard = vehicleCard;
        this.backIcon = backIcon;
        this.voiceIcon = voiceIcon;
        this.backgroundIcon = backgroundIcon;
        this.vehicleIcon = vehicleIcon;
        this.speedIcon = speedIcon;
        this.vehicleImage = vehicleImage;
        this.includedLayout = includedLayout;
        this.container = container;
        // The NestedScrollView parameter named contentView is exposed as scrollView.
        this.scrollView = contentView;
        // The spinners keep their parameter order, spinnerFirst through spinnerEighth, so their
        // position in the argument list decides which layout spinner each field refers to.
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.spinnerFourth = spinnerFourth;
        this.spinnerFifth = spinnerFifth;
        this.spinnerSixth = spinnerSixth;
        this.spinnerSeventh = spinnerSeventh;
        this.spinnerEighth = spinnerEighth;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
    }

    /**
     * setSettings receives a VehicleViewModel, the same type as mContainingModel. setEnabled takes
     * a boxed Boolean, so implementations may be handed null.
     */
    public abstract void setSettings(VehicleViewModel settings);

    public abstract void setClickHandler(ClickCallback clickHandler);

    public abstract void setEnabled(Boolean enabled);
}
