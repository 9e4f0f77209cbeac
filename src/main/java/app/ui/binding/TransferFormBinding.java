/*
 * Abstract binding base for a transfer form layout. It keeps references to the layout's
 * containers, its four radio groups, eight radio options, the anonymous toggle and the info views.
 * It also declares four variable fields with abstract setters for a subclass to implement. The
 * constructor accepts many more views, such as guidelines, images, spaces and numbered text views,
 * but stores only those with fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.StepViewModel;

public abstract class TransferFormBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so a subclass reads these
     * references but cannot replace them.
     */
    public final ConstraintLayout amountLayout;
    public final RadioGroup amountGroup;
    /**
     * Eight options numbered 1 to 8; this class does not record which radio group holds each one.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final RadioButton radioOption4;
    public final RadioButton radioOption5;
    public final RadioButton radioOption6;
    public final RadioButton radioOption7;
    public final RadioButton radioOption8;
    public final ToggleButton anonymousToggle;
    public final LinearLayout infoLayout;
    public final TextView infoText;
    public final RadioGroup accountGroup;
    public final RadioGroup paymentGroup;
    public final ConstraintLayout transferLayout;
    public final RadioGroup typeGroup;
    // variables
    public String accountNumber;
    public Boolean anonymous;
    public StepViewModel viewModel;
    public ClickCallback clickHandler;

    /**
     * A subclass passes these arguments positionally, so swapping two views of the same type would
     * still compile but bind the wrong view.
     */
    public TransferFormBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline1, Guideline guideline2, Guideline guideline3, ImageView imageView1, ImageView imageView2, ImageView imageView3, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, LinearLayout infoLayout, ConstraintLayout amountLayout, RelativeLayout relativeLayout, ConstraintLayout transferLayout, ConstraintLayout layout5
        , RadioButton radioOption1, RadioButton radioOption2, RadioButton radioOption3, RadioButton radioOption4, RadioButton radioOption5, RadioButton radioOption6, RadioButton radioOption7, RadioButton radioOption8
        , RadioGroup paymentGroup, RadioGroup accountGroup, RadioGroup amountGroup, RadioGroup typeGroup
        , Space space, androidx.legacy.widget.Space legacySpace, ToggleButton anonymousToggle
        , TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView infoText
        , TextView textView11, TextView textView12) {
        // localFieldCount goes to the base class as the number of observed slots the subclass will
        // use.
        super(bindingComponent, root, localFieldCount);
        this.amountLayout = amountLayout;
        this.amountGroup = amountGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.radioOption8 = radioOption8;
        this.anonymousToggle = anonymousToggle;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.accountGroup = accountGroup;
        this.paymentGroup = paymentGroup;
        this.transferLayout = transferLayout;
        this.typeGroup = typeGroup;
    }
    public abstract void setVehicleName(String AccountNumber);
    public abstract void setBackgroundAlertRequired(Boolean Anonymous);
    public abstract void setViewModel(StepViewModel ViewModel);
    public abstract void setClickHandler(ClickCallback ClickHandler);

}
