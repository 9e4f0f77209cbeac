/*
 * Declares a POI summary card binding; subclasses implement setPoiSummary. Field names differ from
 * parameter names. The titleText parameter goes to bonusAmountText, subtitleText to
 * targetStatusText, detailText to the titleText field, ratingText to value1Text and priceText to
 * value2Text, so match by position, not by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.branetix.user.repository.model.POISummary;

public abstract class PoiSummaryBaseBinding extends ViewDataBinding {
  public final MaterialCardView summaryCard;

  public final TextView bonusAmountText;

  public final TextView targetStatusText;

  public final TextView titleText;

  public final TextView value1Text;

  public final TextView value2Text;

  public POISummary poiSummary;

  public PoiSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView poiCard, TextView poiTitleText, TextView titleText, TextView subtitleText,
      TextView detailText, TextView ratingText, TextView priceText, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryCard = poiCard;
    this.bonusAmountText = titleText;
    this.targetStatusText = subtitleText;
    this.titleText = detailText;
    this.value1Text = ratingText;
    this.value2Text = priceText;
  }

  public abstract void setPoiSummary(POISummary poiSummary);
}
