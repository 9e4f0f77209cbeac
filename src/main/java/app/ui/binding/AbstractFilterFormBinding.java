/*
 * Base for a data-binding class over a filter form layout. It hands the root and binding component
 * to ViewDataBinding and exposes a container, a button and a multi-select category spinner as
 * public final fields. A subclass supplies every view in the constructor's parameter order and
 * implements the setters for a view model and a click callback.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.BaseViewModel;

public abstract class AbstractFilterFormBinding extends ViewDataBinding {

  // views
  public final android.widget.LinearLayout filterContainer;
  /**
   * Holds the button passed as clearSearchFilter, so code that uses applyButton acts on that view.
   */
  public final androidx.appcompat.widget.AppCompatButton applyButton;
  public final com.branetix.user.view.customView.MultipleSelectionSpinner categorySpinner;

  // variables
  public app.vehicle.viewmodel.BaseViewModel viewModel ;
  public ClickCallback clickHandler ;

  public AbstractFilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.AutoCompleteTextView autocompleteTextType,
      android.widget.AutoCompleteTextView autocompleteTextUnitType,
      android.widget.LinearLayout btnLayout,
      androidx.appcompat.widget.AppCompatButton clearSearchFilter,
      com.google.android.material.card.MaterialCardView cvTextTypeField,
      com.google.android.material.card.MaterialCardView cvTextUnitField,
      com.google.android.material.card.MaterialCardView cvTextViewDistanceField,
      com.google.android.material.chip.ChipGroup fitlerChipGroup,
      androidx.constraintlayout.widget.Guideline guideline2,
      androidx.constraintlayout.widget.Guideline guidelineBtn,
      androidx.constraintlayout.widget.Guideline guidelineBtnClear, android.widget.ImageView imgBack,
      com.branetix.user.view.customView.MultipleSelectionSpinner multiSelectionCategory,
      android.widget.TextView poiByDistance, android.widget.TextView txtDistance,
      android.widget.TextView txtFormTitle, android.widget.TextView txtSelectedFilters
) {
    super(_bindingComponent, _root, _localFieldCount );
    // filterContainer is the layout passed as btnLayout; no parameter shares its name.
    this.filterContainer = btnLayout;
    this.applyButton = clearSearchFilter;
    this.categorySpinner = multiSelectionCategory;
  }

  public abstract void setViewModel(BaseViewModel ViewModel);

  public abstract void setClickHandler(ClickCallback ClickHandler);

}
