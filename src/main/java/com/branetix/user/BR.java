package com.branetix.user;

/**
 * Written by hand in place of the class the data-binding compiler generates. The numbers are the
 * ids the binding classes pass to notifyPropertyChanged; ids 5, 17, 27, 32 and 33 belonged to
 * variables that no binding keeps.
 */
public class BR {
  public static final int _all = 0;

  public static final int downloadSize = 1;

  public static final int description = 2;

  public static final int showList = 3;

  public static final int thirdPartyNote = 4;

  public static final int clickHandler = 6;

  public static final int title = 7;

  public static final int currentPhone = 8;

  public static final int dashboard = 9;

  public static final int subtitle = 10;

  public static final int earnings = 11;

  public static final int imageurl = 12;

  public static final int text = 13;

  public static final int showThirdParty = 14;

  public static final int hasPhoneNumber = 15;

  public static final int isOnline = 16;

  public static final int make = 18;

  public static final int model = 19;

  public static final int dashboardTitle = 20;

  public static final int showError = 21;

  public static final int showEmpty = 22;

  public static final int poi = 23;

  public static final int poiTitle = 24;

  public static final int poiSummary = 25;

  public static final int walkthrough = 26;

  public static final int groupHidden = 28;

  public static final int avatarUrl = 29;

  public static final int loading = 30;

  public static final int pageLoading = 31;

  public static final int showLoading = 34;

  public static final int vehicleName = 35;

  public static final int poiImageurl = 36;

  public static final int poiName = 37;

  public static final int backgroundAlertRequired = 38;

  public static final int settings = 39;

  public static final int actionLabel = 40;

  public static final int selected = 41;

  public static final int details = 42;

  public static final int showDetails = 43;

  public static final int isSubmitted = 44;

  public static final int vehicle = 45;

  public static final int viewModel = 46;

  public static final int detailsViewModel = 47;
}
