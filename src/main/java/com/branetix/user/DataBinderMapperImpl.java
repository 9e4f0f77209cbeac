/*
 * Maps this module's layout resources to binding classes, and tag strings and BR ids back to
 * layout ids and names. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number, and that number picks a case in getDataBinder. That case checks the root view's tag
 * against "layout/<name>_0" and either builds the binding or throws. getLayoutId goes the other
 * way, from such a tag to the layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a BR field value into the field's name through InnerBrLookup. Both nested tables are
 * filled in static initializers, so each is built once, on its first access.
 */
package com.branetix.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.Helpers;
import app.ui.binding.VehicleTypeBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.DetailsSheetBinding;
import app.ui.binding.ScratchCardBinding;
import app.ui.binding.VoiceAlertSettingsBinding;
import app.ui.binding.ProfileFormBinding;
import app.ui.binding.RootBindingImpl;
import app.ui.binding.RideSearchBinding;
import app.ui.binding.GooglePlayDialogBinding;
import app.ui.binding.BlockedCardBinding;
import app.ui.binding.NewsListBinding;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.PaytmBinding;
import app.ui.binding.ClickableCardBinding;
import app.ui.binding.PinCodeFragmentBinding;
import app.ui.binding.WalletBinding;
import app.ui.binding.LanguageSelectBinding;
import app.ui.binding.LocationMessageBinding;
import app.ui.binding.PoiEarnBinding;
import app.ui.binding.PoiSubmitBindingImpl;
import app.ui.binding.SearchResultsBindingImpl;
import app.ui.binding.WalkthroughBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PoiWalkthroughBinding;
import app.ui.binding.LogoBinding;
import app.ui.binding.VehicleListBinding;
import app.ui.binding.WebViewCardBinding;
import app.ui.binding.EarningsDashboardFragmentBinding;
import app.ui.binding.NoInternetLayoutBinding;
import app.ui.binding.AvatarLayoutBinding;
import app.ui.binding.VehicleMakeItemBinding;
import app.ui.binding.ModelItemBinding;
import app.ui.binding.PoiCardBindingImpl;
import app.ui.binding.PoiMarkerBindingImpl;
import app.ui.binding.PoiCardBinding;
import app.ui.binding.NameLabelBinding;
import app.ui.binding.VehicleDetailBinding;
import app.ui.binding.EarningsBinding;
import app.ui.binding.PoiSummaryBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so all instances share the same lookups and no
 * call order between instances matters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 41 with no gaps and serve as the case labels in getDataBinder. 0 is
   * left unused because SparseIntArray.get returns 0 for a key it lacks, so 0 stands for a layout
   * this module does not own.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUNDALERTS = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYINITIALSETUP = 3;

  private static final int LAYOUT_ACTIVITYPOINTOFINTEREST = 4;

  private static final int LAYOUT_ACTIVITYPOSTTRUCK = 5;

  private static final int LAYOUT_ACTIVITYSCRATCHCARD = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSIGNUP = 8;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 9;

  private static final int LAYOUT_BOTTOMSHEETPOSTLOADTIMEMATERIALDETAILS = 10;

  private static final int LAYOUT_DIALOGAPPUPDATE = 11;

  private static final int LAYOUT_DIALOGINFO = 12;

  private static final int LAYOUT_DIALOGNEWS = 13;

  private static final int LAYOUT_FRAGMENTACTIVITYPERMISSION = 14;

  private static final int LAYOUT_FRAGMENTADDPHONE = 15;

  private static final int LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSION = 16;

  private static final int LAYOUT_FRAGMENTCONFIRMOTP = 17;

  private static final int LAYOUT_FRAGMENTINTRO = 18;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 19;

  private static final int LAYOUT_FRAGMENTLOCATIONPERMISSION = 20;

  private static final int LAYOUT_FRAGMENTPOIEARNINFO = 21;

  private static final int LAYOUT_FRAGMENTPOILISTS = 22;

  private static final int LAYOUT_FRAGMENTPOISEARCHRESULT = 23;

  private static final int LAYOUT_FRAGMENTPOIWALKTHROUGH = 24;

  private static final int LAYOUT_FRAGMENTPOIWALKTHROUGHSCREEN1 = 25;

  private static final int LAYOUT_FRAGMENTPOIWALKTHROUGHSCREENS = 26;

  private static final int LAYOUT_FRAGMENTSPLASH = 27;

  private static final int LAYOUT_FRAGMENTVEHICLESELECTION = 28;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 29;

  private static final int LAYOUT_LAYOUTEARNINGSDASHBOARD = 30;

  private static final int LAYOUT_LAYOUTNOINTERNET = 31;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 32;

  private static final int LAYOUT_LISTROWMAKE = 33;

  private static final int LAYOUT_LISTROWMODEL = 34;

  private static final int LAYOUT_LISTROWNEWS = 35;

  private static final int LAYOUT_LISTROWPOI = 36;

  private static final int LAYOUT_LISTROWPOISEARCH = 37;

  private static final int LAYOUT_LISTROWSPINNER = 38;

  private static final int LAYOUT_LISTROWVEHICLETYPE = 39;

  private static final int LAYOUT_VIEWMONTHEARNINGS = 40;

  /**
   * The highest local id, 41, equals the number of layouts, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWPOISUMMARY = 41;

  /**
   * Keyed by the R.layout resource id, with the local constant as value. Both getDataBinder
   * overloads read it with the one-argument get, and their > 0 checks rely on its 0 result for an
   * absent key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // One entry per layout, and the order of the puts does not matter because every read is by
    // key. A layout that had a case in getDataBinder but no entry here would never reach that
    // case, because its id would read back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_alerts, LAYOUT_ACTIVITYBACKGROUNDALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial_setup, LAYOUT_ACTIVITYINITIALSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pointofinterest, LAYOUT_ACTIVITYPOINTOFINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_truck, LAYOUT_ACTIVITYPOSTTRUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scratch_card, LAYOUT_ACTIVITYSCRATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_post_load_time_material_details, LAYOUT_BOTTOMSHEETPOSTLOADTIMEMATERIALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_news, LAYOUT_DIALOGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_permission, LAYOUT_FRAGMENTACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addphone, LAYOUT_FRAGMENTADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_location_permission, LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_otp, LAYOUT_FRAGMENTCONFIRMOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_permission, LAYOUT_FRAGMENTLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_earn_info, LAYOUT_FRAGMENTPOIEARNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_lists, LAYOUT_FRAGMENTPOILISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_search_result, LAYOUT_FRAGMENTPOISEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_walkthrough, LAYOUT_FRAGMENTPOIWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_walkthrough_screen1, LAYOUT_FRAGMENTPOIWALKTHROUGHSCREEN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_walkthrough_screens, LAYOUT_FRAGMENTPOIWALKTHROUGHSCREENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_selection, LAYOUT_FRAGMENTVEHICLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_earnings_dashboard, LAYOUT_LAYOUTEARNINGSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progressbar, LAYOUT_LAYOUTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_make, LAYOUT_LISTROWMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_model, LAYOUT_LISTROWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_news, LAYOUT_LISTROWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_poi, LAYOUT_LISTROWPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_poi_search, LAYOUT_LISTROWPOISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_spinner, LAYOUT_LISTROWSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_vehicle_type, LAYOUT_LISTROWVEHICLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_month_earnings, LAYOUT_VIEWMONTHEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poi_summary, LAYOUT_VIEWPOISUMMARY);
  }

  /**
   * Returns a new binding when layoutId belongs to this module and the view carries the expected
   * tag. It throws when the tag is missing or different, and returns null for any other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_info reads back as 12 (LAYOUT_DIALOGINFO), while a layout id
    // from another module reads back as 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only owned layouts reach the tag check, so a view without a tag causes no error when its
    // layout id belongs elsewhere.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares this tag with a fixed string. A null tag is rejected here with a
      // RuntimeException before it can reach a case, where it would otherwise end in the
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0", and
      // returns a new binding built from component and view. Any other tag, such as
      // "layout/dialog_info_1" under LAYOUT_DIALOGINFO, throws IllegalArgumentException with the
      // layout name and the received tag. The binding class for each layout is set only by its
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKGROUNDALERTS: {
          // equals is called on the literal, so the tag may be any object. A tag that is not an
          // equal String never matches and goes to the throw below.
          if ("layout/activity_background_alerts_0".equals(tag)) {
            return new VehicleTypeBinding(component, view);
          }
          // The message is built by Helpers.concatObject from the fixed prefix and the tag object
          // as received, so the wrong value shows up in the exception.
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_background_alerts is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYINITIALSETUP: {
          if ("layout/activity_initial_setup_0".equals(tag)) {
            return new ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_initial_setup is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPOINTOFINTEREST: {
          if ("layout/activity_pointofinterest_0".equals(tag)) {
            return new PlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_pointofinterest is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPOSTTRUCK: {
          if ("layout/activity_post_truck_0".equals(tag)) {
            return new DetailsSheetBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_post_truck is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSCRATCHCARD: {
          if ("layout/activity_scratch_card_0".equals(tag)) {
            return new ScratchCardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_scratch_card is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new VoiceAlertSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_signup is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for activity_verify_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETPOSTLOADTIMEMATERIALDETAILS: {
          if ("layout/bottomsheet_post_load_time_material_details_0".equals(tag)) {
            return new RideSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for bottomsheet_post_load_time_material_details is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new GooglePlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for dialog_app_update is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new BlockedCardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for dialog_info is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNEWS: {
          if ("layout/dialog_news_0".equals(tag)) {
            return new NewsListBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for dialog_news is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVITYPERMISSION: {
          if ("layout/fragment_activity_permission_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_activity_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDPHONE: {
          if ("layout/fragment_addphone_0".equals(tag)) {
            return new PaytmBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_addphone is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSION: {
          if ("layout/fragment_background_location_permission_0".equals(tag)) {
            return new ClickableCardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_background_location_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFIRMOTP: {
          if ("layout/fragment_confirm_otp_0".equals(tag)) {
            return new PinCodeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_confirm_otp is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_intro is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
          if ("layout/fragment_language_selection_0".equals(tag)) {
            return new LanguageSelectBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_language_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOCATIONPERMISSION: {
          if ("layout/fragment_location_permission_0".equals(tag)) {
            return new LocationMessageBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_location_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOIEARNINFO: {
          if ("layout/fragment_poi_earn_info_0".equals(tag)) {
            return new PoiEarnBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_earn_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOILISTS: {
          if ("layout/fragment_poi_lists_0".equals(tag)) {
            return new PoiSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_lists is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOISEARCHRESULT: {
          if ("layout/fragment_poi_search_result_0".equals(tag)) {
            return new SearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_search_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOIWALKTHROUGH: {
          if ("layout/fragment_poi_walkthrough_0".equals(tag)) {
            return new WalkthroughBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_walkthrough is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOIWALKTHROUGHSCREEN1: {
          if ("layout/fragment_poi_walkthrough_screen1_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_walkthrough_screen1 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOIWALKTHROUGHSCREENS: {
          if ("layout/fragment_poi_walkthrough_screens_0".equals(tag)) {
            return new PoiWalkthroughBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_poi_walkthrough_screens is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new LogoBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVEHICLESELECTION: {
          if ("layout/fragment_vehicle_selection_0".equals(tag)) {
            return new VehicleListBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_vehicle_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewCardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTEARNINGSDASHBOARD: {
          if ("layout/layout_earnings_dashboard_0".equals(tag)) {
            return new EarningsDashboardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_earnings_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new NoInternetLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_no_internet is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if ("layout/layout_progressbar_0".equals(tag)) {
            return new AvatarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_progressbar is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWMAKE: {
          if ("layout/listrow_make_0".equals(tag)) {
            return new VehicleMakeItemBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_make is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWMODEL: {
          if ("layout/listrow_model_0".equals(tag)) {
            return new ModelItemBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_model is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWNEWS: {
          if ("layout/listrow_news_0".equals(tag)) {
            return new PoiCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_news is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWPOI: {
          if ("layout/listrow_poi_0".equals(tag)) {
            return new PoiMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_poi is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWPOISEARCH: {
          if ("layout/listrow_poi_search_0".equals(tag)) {
            return new PoiCardBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_poi_search is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWSPINNER: {
          if ("layout/listrow_spinner_0".equals(tag)) {
            return new NameLabelBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_spinner is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTROWVEHICLETYPE: {
          if ("layout/listrow_vehicle_type_0".equals(tag)) {
            return new VehicleDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for listrow_vehicle_type is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWMONTHEARNINGS: {
          if ("layout/view_month_earnings_0".equals(tag)) {
            return new EarningsBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for view_month_earnings is invalid. Received: ", tag));
        }
        // This is the last case, and the switch has no default. A local id with no case would
        // leave the switch and return null, just like an id this mapper does not own.
        case  LAYOUT_VIEWPOISUMMARY: {
          if ("layout/view_poi_summary_0".equals(tag)) {
            return new PoiSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for view_poi_summary is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids this mapper does not own, which leaves the lookup to the mappers from
    // collectDependencies.
    return null;
  }

  /**
   * Multi-view form: it shares the lookup and null-tag rule of the single-view form but has no
   * cases of its own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For an owned layout only the first view's tag is checked, and a null tag throws just as in
    // the single-view form. A non-null tag builds nothing here and leaves the block for the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Each call makes a new list and a new mapper instance, so no list is shared between callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added, the androidx baseAdapters
    // DataBinderMapperImpl, named in full because it has the same simple name as this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a root tag such as "layout/dialog_info_0" into its layout id, or 0 for a tag this
   * module does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag, without touching the map or starting
    // InnerLayoutIdLookup's initializer.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first initializes InnerLayoutIdLookup and fills its map. For example,
    // "layout/dialog_info_0" gives R.layout.dialog_info, while "layout/dialog_info_1" or plain
    // "dialog_info" finds no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that no BR field holds, so an unknown id gives null
    // rather than an exception. The first call also pays for the reflection that builds the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keeping the BR table in a nested class means its reflective static block runs only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Maps each BR field's int value to that field's name. 43 is only an initial capacity, and the
     * array grows if BR has more public fields.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // getFields returns public fields, and getInt(null) reads each as a static. If two fields
      // held the same value, the later put would win, and getFields promises no particular order.
      for (Field field : BR.class.getFields()) {
        try {
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // The checked exception is rethrown unchecked, which fails the static initializer. The
          // first access then throws ExceptionInInitializerError, and later accesses throw
          // NoClassDefFoundError, so the table is never left half built for reuse.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full root tags and values are R.layout ids, covering the same 41 layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP but read from tag to id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // names and ids are parallel arrays, so position i in one must name the same layout as
      // position i in the other. Both hold 41 entries in the same order as the local constants.
      String[] names = {"activity_background_alerts", "activity_dashboard", "activity_initial_setup",
          "activity_pointofinterest", "activity_post_truck", "activity_scratch_card",
          "activity_settings", "activity_signup", "activity_verify_phone",
          "bottomsheet_post_load_time_material_details", "dialog_app_update", "dialog_info",
          "dialog_news", "fragment_activity_permission", "fragment_addphone",
          "fragment_background_location_permission", "fragment_confirm_otp", "fragment_intro",
          "fragment_language_selection", "fragment_location_permission", "fragment_poi_earn_info",
          "fragment_poi_lists", "fragment_poi_search_result", "fragment_poi_walkthrough",
          "fragment_poi_walkthrough_screen1", "fragment_poi_walkthrough_screens", "fragment_splash",
          "fragment_vehicle_selection", "fragment_web_view", "layout_earnings_dashboard",
          "layout_no_internet", "layout_progressbar", "listrow_make", "listrow_model",
          "listrow_news", "listrow_poi", "listrow_poi_search", "listrow_spinner",
          "listrow_vehicle_type", "view_month_earnings", "view_poi_summary"};
      int[] ids = {R.layout.activity_background_alerts, R.layout.activity_dashboard,
          R.layout.activity_initial_setup, R.layout.activity_pointofinterest,
          R.layout.activity_post_truck, R.layout.activity_scratch_card, R.layout.activity_settings,
          R.layout.activity_signup, R.layout.activity_verify_phone,
          R.layout.bottomsheet_post_load_time_material_details, R.layout.dialog_app_update,
          R.layout.dialog_info, R.layout.dialog_news, R.layout.fragment_activity_permission,
          R.layout.fragment_addphone, R.layout.fragment_background_location_permission,
          R.layout.fragment_confirm_otp, R.layout.fragment_intro,
          R.layout.fragment_language_selection, R.layout.fragment_location_permission,
          R.layout.fragment_poi_earn_info, R.layout.fragment_poi_lists,
          R.layout.fragment_poi_search_result, R.layout.fragment_poi_walkthrough,
          R.layout.fragment_poi_walkthrough_screen1, R.layout.fragment_poi_walkthrough_screens,
          R.layout.fragment_splash, R.layout.fragment_vehicle_selection, R.layout.fragment_web_view,
          R.layout.layout_earnings_dashboard, R.layout.layout_no_internet,
          R.layout.layout_progressbar, R.layout.listrow_make, R.layout.listrow_model,
          R.layout.listrow_news, R.layout.listrow_poi, R.layout.listrow_poi_search,
          R.layout.listrow_spinner, R.layout.listrow_vehicle_type, R.layout.view_month_earnings,
          R.layout.view_poi_summary};
      // The bound is names.length, so an ids array shorter than names would throw
      // ArrayIndexOutOfBoundsException, and a longer one would have its tail ignored. For example,
      // i = 11 pairs "dialog_info" with R.layout.dialog_info and stores it under
      // "layout/dialog_info_0".
      for (int i = 0; i < names.length; i++) {
        // The "layout/" prefix and "_0" suffix rebuild the exact strings that getDataBinder
        // compares. A tag accepted there therefore maps back here to its layout id, and both
        // places must change together if the format changes.
        sKeys.put("layout/" + names[i] + "_0", ids[i]);
      }
    }
  }
}
