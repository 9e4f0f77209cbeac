package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.branetix.user.repository.model.POISummary;

/**
 * Holds a poi summary card's text views and the POISummary it shows. poiTitleText and the trailing
 * root argument are not stored; the superclass gets _root.
 */
public abstract class PoiSummaryBaseBinding extends ViewDataBinding {
  public final MaterialCardView poiCard;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView ratingText;

  public final TextView priceText;

  public POISummary poiSummary;

  public PoiSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView poiCard, TextView poiTitleText, TextView titleText, TextView subtitleText,
      TextView detailText, TextView ratingText, TextView priceText, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiCard = poiCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.ratingText = ratingText;
    this.priceText = priceText;
  }

  public abstract void setPoiSummary(POISummary poiSummary);
}
