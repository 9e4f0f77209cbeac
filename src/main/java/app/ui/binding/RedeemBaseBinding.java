/*
 * Declares a redeem and dashboard screen binding. The constructor stores the passed views,
 * included bindings and CoordinatorLayout as fields, then points a second set of fields at the
 * same objects, so several names reach one view. Visibility and data are driven through abstract
 * setters that subclasses implement. A group of one-line concrete methods forwards to those
 * setters under other names.
 */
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

public abstract class RedeemBaseBinding extends ViewDataBinding {
  public final MaterialCardView redeemCard;

  /**
   * This is a nested binding for an included layout; its views are reached through it rather than
   * directly.
   */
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

  /*
   * DashboardActivity and its listeners reach the views above under these names; each is the
   * same view as the field named beside it.
   */
  public final RecyclerView vehicleList; // recyclerView

  public final MaterialCardView vehicleContainer; // detailsCard

  /**
   * This is the same object as detailsCard and vehicleContainer, so hiding it through this name
   * hides the other two as well.
   */
  public final MaterialCardView loadingView; // detailsCard, hidden once the dashboard shows

  public final EarningsDashboardBinding bottomSheet; // dashboardInclude

  public final EarningsDashboardBinding earningsHeader; // dashboardInclude

  public final AvatarViewBinding loaderView; // avatarInclude

  public final AvatarViewBinding progressSection; // avatarInclude

  public final MaterialCardView scratchCard; // redeemCard

  public final MaterialCardView progressIcon; // redeemCard

  public final MaterialCardView headerLayout; // errorCard

  public final MaterialCardView contentLayout; // errorCard

  /**
   * This is the errorText TextView, so setting text through either name replaces the text seen
   * through the other.
   */
  public final TextView tabView; // errorText

  public final FloatingActionButton controlsLayout; // fabPrimary

  public final FloatingActionButton statusLayout; // fabSecond

  public final FloatingActionButton fabLayout; // fabThird

  public final FloatingActionButton bottomFab; // fabFourth

  /**
   * The Boolean fields are boxed and stay null until their setters run. Only showList, showEmpty,
   * showLoading, showError and showRedeem have fields here. The redeemEnabled, actionCallback and
   * redeemDetails setters have none in this class.
   */
  public Boolean showList;

  public Boolean showEmpty;

  public Boolean showLoading;

  public Boolean showError;

  public Boolean showRedeem;

  public ClickCallback clickListener;

  public String title;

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
    // The aliases are assigned from the same arguments, so for the life of the binding they are
    // identical to the fields assigned above.
    this.vehicleList = recyclerView;
    this.vehicleContainer = detailsCard;
    this.loadingView = detailsCard;
    this.bottomSheet = dashboardInclude;
    this.earningsHeader = dashboardInclude;
    this.loaderView = avatarInclude;
    this.progressSection = avatarInclude;
    this.scratchCard = redeemCard;
    this.progressIcon = redeemCard;
    this.headerLayout = errorCard;
    this.contentLayout = errorCard;
    this.tabView = errorText;
    this.controlsLayout = fabPrimary;
    this.statusLayout = fabSecond;
    this.fabLayout = fabThird;
    this.bottomFab = fabFourth;
  }

  public abstract void setShowList(Boolean showList);

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowLoading(Boolean showLoading);

  public abstract void setShowError(Boolean showError);

  public abstract void setShowRedeem(Boolean showRedeem);

  public abstract void setRedeemEnabled(Boolean redeemEnabled);

  public abstract void setActionCallback(RepositoryViewModel actionCallback);

  public abstract void setClickListener(ClickCallback clickListener);

  public abstract void setRedeemDetails(RedeemDetails redeemDetails);

  public abstract void setTitle(String title);

  /*
   * The callers' names for the setters above: the loader (progress include) is showRedeem, the
   * scratch card showLoading, the news progress bar showError, the background-location banner
   * showList and the vehicle-setup retry view showEmpty. setAnomalyLoading is the stripped
   * variable setRedeemEnabled.
   */
  public void setLoading(Boolean loading) { setShowRedeem(loading); }

  /**
   * This forwards to setRedeemEnabled, which has no backing field in this class, so its effect
   * depends on the subclass.
   */
  public void setAnomalyLoading(Boolean loading) { setRedeemEnabled(loading); }

  /**
   * setNewsLoading and setRefreshing both drive setShowError, so whichever is called last decides
   * the value.
   */
  public void setNewsLoading(Boolean loading) { setShowError(loading); }

  public void setRefreshing(Boolean refreshing) { setShowError(refreshing); }

  /**
   * A null argument passes straight through to the setter, as it does in every forwarder with a
   * Boolean parameter.
   */
  public void setPermissionBannerVisible(Boolean visible) { setShowList(visible); }

  public void setVehicleSetup(Boolean showSetup) { setShowEmpty(showSetup); }

  /**
   * setRegistrationInProgress and showRedeem both drive setShowLoading, so they overwrite each
   * other. setShowRedeem is reached only through setLoading.
   */
  public void setRegistrationInProgress(Boolean inProgress) { setShowLoading(inProgress); }

  /**
   * It takes a primitive boolean, which is autoboxed, so unlike the other forwarders it can never
   * pass null.
   */
  public void showRedeem(boolean show) { setShowLoading(show); }
}
