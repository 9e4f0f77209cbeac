package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branetix.user.repository.model.RedeemDetails;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.RepositoryViewModel;

/**
 * Holds the redeem screen's views and display flags. Included layouts are exposed as their own
 * bindings (dashboardInclude, avatarInclude, noInternetInclude), so their views are reached
 * through those objects.
 */
public abstract class RedeemBaseBinding extends ViewDataBinding {
  public final MaterialCardView redeemCard;

  public final EarningsDashboardBinding dashboardInclude;

  public final FloatingActionButton fabPrimary;

  public final FloatingActionButton fabSecond;

  public final FloatingActionButton fabThird;

  public final FloatingActionButton fabFourth;

  public final AvatarViewBinding avatarInclude;

  public final MaterialCardView listCard;

  public final NoInternetBinding noInternetInclude;

  public final MaterialCardView errorCard;

  public final CoordinatorLayout rootLayout;

  public final TextView emptyText;

  public final TextView errorText;

  public final RecyclerView recyclerView;

  public final MaterialCardView detailsCard;

  /**
   * The show flags are boxed Booleans, so each can be null besides true or false; what null means
   * is left to the subclass.
   */
  public Boolean showList;

  public Boolean showEmpty;

  public Boolean showLoading;

  public Boolean showError;

  public Boolean showRedeem;

  public ClickCallback clickListener;

  public String title;

  /**
   * Of these arguments, background, headerText and helpText are not stored. Every other view is
   * kept in the field of the same role.
   */
  public RedeemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView redeemCard, EarningsDashboardBinding dashboardInclude,
      FloatingActionButton fabPrimary, FloatingActionButton fabSecond, FloatingActionButton fabThird,
      FloatingActionButton fabFourth, AvatarViewBinding avatarInclude, MaterialCardView listCard,
      NoInternetBinding noInternetInclude, MaterialCardView errorCard,
      CoordinatorLayout coordinatorLayout, ImageView background, TextView headerText,
      TextView emptyText, TextView errorText, TextView helpText, RecyclerView recyclerView,
      MaterialCardView detailsCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redeemCard = redeemCard;
    this.dashboardInclude = dashboardInclude;
    this.fabPrimary = fabPrimary;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.fabFourth = fabFourth;
    this.avatarInclude = avatarInclude;
    this.listCard = listCard;
    this.noInternetInclude = noInternetInclude;
    this.errorCard = errorCard;
    this.rootLayout = coordinatorLayout;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.recyclerView = recyclerView;
    this.detailsCard = detailsCard;
  }

  public abstract void setShowList(Boolean showList);

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowLoading(Boolean showLoading);

  public abstract void setShowError(Boolean showError);

  public abstract void setShowRedeem(Boolean showRedeem);

  /**
   * setRedeemEnabled, setActionCallback and setRedeemDetails have no field in this class, so any
   * stored value lives in the subclass.
   */
  public abstract void setRedeemEnabled(Boolean redeemEnabled);

  public abstract void setActionCallback(RepositoryViewModel actionCallback);

  public abstract void setClickListener(ClickCallback clickListener);

  public abstract void setRedeemDetails(RedeemDetails redeemDetails);

  public abstract void setTitle(String title);
}
