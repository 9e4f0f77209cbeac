package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

/**
 * <p>Base binding helper class used for details screen.
 */
public abstract class DetailsBinding extends ViewDataBinding {
    /**
     * The action button.
     */
    public final Button actionButton;
    /**
     * The first news image.
     */
    public final ImageView firstImage;
    /**
     * The second news image.
     */
    public final ImageView secondImage;
    /**
     * The third news image.
     */
    public final ImageView thirdImage;
    /**
     * The title text view.
     */
    public final TextView titleText;
    /**
     * The avatar include view.
     */
    public final AvatarViewBinding avatarInclude;
    /**
     * The click handler callback.
     */
    public ClickCallback clickHandler;
    /**
     * The loading state manager.
     */
    public Boolean loading;

    /**
     * Basic constructor for initialize all UI elements.
     *
     * @param bindingComponent  the binding component.
     * @param view              the view attached to the binding.
     * @param localFieldCount   the views field count.
     * @param actionButton      the action button.
     * @param firstImage        the first news image.
     * @param secondImage       the second news image.
     * @param thirdImage        the third news image.
     * @param avatarInclude     the avatar include binding.
     * @param getPaidText       the "get paid" text view.
     * @param titleText         the title text view.
     * @param walletInfoText    the wallet info text view.
     * @param paymentReasonText the payment reason text view.
     * @param newsText          the news text view.
     */
    public DetailsBinding(final Object bindingComponent, final View view,
                             final int localFieldCount, final Button actionButton,
                             final ImageView firstImage,
                             final ImageView secondImage, final ImageView thirdImage,
                             final AvatarViewBinding avatarInclude,
                             final TextView getPaidText,
                             final TextView titleText,
                             final TextView walletInfoText,
                             final TextView paymentReasonText,
                             final TextView newsText) {
        // getPaidText, walletInfoText, paymentReasonText and newsText are accepted so the argument
        // list matches the layout, but they are not kept as fields.
        super(bindingComponent, view, localFieldCount);
        // clickHandler and loading start null here. They change only through the subclass setters,
        // which also mark them dirty and request a rebind.
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.avatarInclude = avatarInclude;
        this.titleText = titleText;
    }

    /**
     * Abstract function for updating the clickHandler field in the binding.
     *
     * @param clickHandler the clickHandler value to set.
     */
    public abstract void setClickHandler(ClickCallback clickHandler);

    /**
     * Abstract function for updating the loading field in the binding.
     *
     * @param loading the loading value to set.
     */
    public abstract void setLoading(Boolean loading);
}
