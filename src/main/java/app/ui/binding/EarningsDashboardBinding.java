/*
 * Abstract binding for the earnings dashboard screen. It holds the scroll sheet, the two earnings
 * lists, the spinner avatar view and three text views, along with six bound variables whose
 * setters EarningsDashboardFragmentBinding implements. Several views are stored under more than
 * one name. A set of alias setters forwards the callers' names to the six abstract setters, so
 * both naming schemes reach the same state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.repository.model.EarningDashboard;

import xyz.schwaab.avvylib.AvatarView;

import app.ui.callback.ClickCallback;

public abstract class EarningsDashboardBinding extends ViewDataBinding {

    /**
     * Boxed flags may be null; the subclass reads them through safeUnbox, so null acts as false.
     */
    public Boolean avatarVisible;

    public String avatarUrl;

    /**
     * Supplies the overall POI and driving earnings for the two text views; a null dashboard shows
     * "0" in both.
     */
    public EarningDashboard dashboard;

    public Boolean groupHidden;

    public ClickCallback listener;

    public final Button button;

    public final NestedScrollView scrollView;

    public final RecyclerView monthlyEarningsList;

    public final RecyclerView poiSummaryList;

    public final AvatarView avatarView;

    public final TextView poiEarningsText;

    public final TextView drivingEarningsText;

    public final TextView titleText;

    public String title;

    // DashboardActivity and its listeners reach these views under the names below.
    public final NestedScrollView sheetLayout; // scrollView, the bottom sheet

    public final AvatarView transportProgress; // avatarView

    public final AvatarView progress; // avatarView

    public final RecyclerView transportList; // monthlyEarningsList

    public final RecyclerView monthlyList; // monthlyEarningsList

    public final RecyclerView poiList; // poiSummaryList

    /**
     * Only some of the passed views are stored; the guideline, images, static labels and border
     * views are accepted by position only, so the argument order must match the subclass call
     * exactly.
     */
    public EarningsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, NestedScrollView scrollView, Guideline centerGuideline, ImageView createProfileImage, RecyclerView monthlyEarningsList, RecyclerView poiSummaryList, AvatarView avatarView, TextView addingPlacesText, TextView poiEarningsText, TextView createProfileText, TextView drivingText, TextView drivingEarningsText, TextView titleText, TextView overallEarningsTitle, TextView thisMonthEarningsTitle, TextView welcomeText, View viewBorder, View drivingEarningsView, View poiEarningsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scrollView = scrollView;
        this.monthlyEarningsList = monthlyEarningsList;
        this.poiSummaryList = poiSummaryList;
        this.avatarView = avatarView;
        this.poiEarningsText = poiEarningsText;
        this.drivingEarningsText = drivingEarningsText;
        this.titleText = titleText;
        // Each alias refers to the same object as its primary field, so either name reaches one
        // view; for example, transportList and monthlyList are both monthlyEarningsList.
        this.sheetLayout = scrollView;
        this.transportProgress = avatarView;
        this.progress = avatarView;
        this.transportList = monthlyEarningsList;
        this.monthlyList = monthlyEarningsList;
        this.poiList = poiSummaryList;
    }

    public abstract void setGroupHidden(Boolean groupHidden);
    public abstract void setTitle(String title);
    public abstract void setAvatarUrl(String avatarUrl);
    public abstract void setAvatarVisible(Boolean avatarVisible);
    public abstract void setListener(ClickCallback listener);
    public abstract void setDashboard(EarningDashboard dashboard);

    // The callers' names for the setters above. avatarVisible is the loading flag (the spinner
    // shows and the content hides); groupHidden is true for a verified phone (content instead of
    // the create-profile placeholder).
    public void setPhoneVerified(Boolean verified) { setGroupHidden(verified); }

    public void setLoading(Boolean loading) { setAvatarVisible(loading); }

    /**
     * Same target as setPhoneVerified: true hides the create-profile placeholder and, when not
     * loading, shows the content group.
     */
    public void setPhoneBannerVisible(Boolean verified) { setGroupHidden(verified); }

    public void setOnVerifyClickListener(ClickCallback listener) { setListener(listener); }

    public void setUserName(String name) { setTitle(name); }

    public void setProfileImage(String url) { setAvatarUrl(url); }

    public void setProfile(EarningDashboard dashboard) { setDashboard(dashboard); }
}
