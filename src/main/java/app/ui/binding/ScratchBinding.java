package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.material.card.MaterialCardView;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.LanguageViewModel;

/**
 * <p>Base binding helper class used for scratch screen.
 */
public abstract class ScratchBinding extends ViewDataBinding {
    /**
     * The claim button.
     */
    public final Button claimButton;
    /**
     * The scratch card image.
     */
    public final ImageView scratchCard;
    /**
     * The avatar include view.
     */
    public final AvatarViewBinding avatarInclude;
    /**
     * The same include, under the name the scratch card listeners use.
     */
    public final AvatarViewBinding progressLayout;
    /**
     * The click handler callback.
     */
    public ClickCallback mClickHandler;
    /**
     * The scratch view.
     */
    public final ScratchView scratchView;
    /**
     * The page title.
     */
    public final TextView titleText;
    /**
     * The description.
     */
    public final TextView subtitleText;
    /**
     * The amount info.
     */
    public final TextView amountText;
    /**
     * The balance info.
     */
    public final TextView balanceText;
    /**
     * The group title.
     */
    public final TextView footerText;
    /**
     * The view model.
     */
    public LanguageViewModel mDetailsViewModel;
    /**
     * The loading state manager.
     */
    public Boolean mLoading;

    /**
     * Basic initialization of views.
     *
     * @param bindingComponent the component used for binding.
     * @param view             the view attached to the binding.
     * @param localFieldCount  the binding field count.
     * @param claimButton      the claim button.
     * @param cardContainer    the card container.
     * @param scratchCard      the scratch card image.
     * @param avatarInclude    the avatar layout binding.
     * @param scratchView      the scratch view.
     * @param titleText        the title of page.
     * @param subtitleText     the description of page.
     * @param detailText       the other detail info.
     * @param amountText       the scratch amount.
     * @param balanceText      the total balance.
     * @param footerText       the group title.
     * @param captionText      the group desc.
     * @param hintText         the scratch hint.
     */
    public ScratchBinding(final Object bindingComponent, final View view,
                             final int localFieldCount, final Button claimButton,
                             final MaterialCardView cardContainer,
                             final ImageView scratchCard, final AvatarViewBinding avatarInclude,
                             final ScratchView scratchView,
                             final TextView titleText, final TextView subtitleText,
                             final TextView detailText,
                             final TextView amountText, final TextView balanceText,
                             final TextView footerText,
                             final TextView captionText, final TextView hintText) {
        // cardContainer, detailText, captionText and hintText are accepted but not stored as
        // fields.
        super(bindingComponent, view, localFieldCount);
        // clickHandler, detailsViewModel and loading start null and are written only through the
        // abstract setters below.
        this.claimButton = claimButton;
        this.scratchCard = scratchCard;
        // avatarInclude is a child binding. A subclass must link it and pass invalidation and
        // execution on to it, as WalletBinding does.
        this.avatarInclude = avatarInclude;
        this.progressLayout = avatarInclude;
        this.scratchView = scratchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.footerText = footerText;
    }

    /**
     * Abstract function for updating the detailsViewModel field in the binding.
     *
     * @param languageViewModel the viewModel value to set.
     */
    public abstract void setDetailsViewModel(LanguageViewModel languageViewModel);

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
