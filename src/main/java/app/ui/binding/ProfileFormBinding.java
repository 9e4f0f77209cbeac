/*
 * Binds a profile and vehicle form to a VehicleViewModel, a click callback and a loading flag, and
 * keeps views and model fields in step in both directions. The constructor takes every view out of
 * the 63-slot array that ViewDataBinding.mapBindings builds from the layout. It wires six
 * ItemClickListener sources back to onItemClick and calls invalidateAll for a first full pass.
 * Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits, rereads only the model fields whose bits are set, and pushes
 * the results into the matching views. In the other direction the InverseBindingListener fields
 * copy edited text and spinner selections back into the model's ObservableFields, which then mark
 * their own bits dirty.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.ui.util.ImageBindingAdapter;
import app.vehicle.viewmodel.VehicleViewModel;
import com.branetix.user.BR;

/**
 * Implements ItemClickCallback so the six click listeners built in the constructor can all report
 * to this binding's onItemClick, each with its own source id.
 */
public class ProfileFormBinding extends BaseVehicleSettingsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Tells mapBindings that slot 0, the root frame, holds one included layout, registered in the
     * static block, whose binding goes into slot 34. The 63 is the size of the bindings array and
     * must equal the count passed to mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(63);
    /**
     * Maps the resource ids of views that carry no binding expressions to bindings slots 35
     * through 62, so mapBindings can place them by id instead of by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Inverse binding for emailText. Each change reported by the text watcher attached in
     * executeBindings copies the current text into the model's email field. A null model or a null
     * field makes the call a no-op, so text typed before setSettings stays only in the view.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailText);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> email = user.email;
                if (email != null) {
                    email.set(value);
                }
            }
        }
    };
    /**
     * Copies firstNameEdit into firstName. Writing the field marks local field 23 dirty through
     * onFieldChange, and the rebind that follows pushes the same text back, which
     * TextViewBindingAdapter.setText leaves alone because it matches what the view already shows.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstNameEdit);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> firstName = user.firstName;
                if (firstName != null) {
                    firstName.set(value);
                }
            }
        }
    };
    /**
     * Same pattern: lastNameEdit is copied into lastName, which executeBindings observes as local
     * field 3.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(lastNameEdit);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> lastName = user.lastName;
                if (lastName != null) {
                    lastName.set(value);
                }
            }
        }
    };
    /**
     * Same pattern: phoneEdit is copied into phone, which executeBindings observes as local field
     * 0 (bit 0x1).
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneEdit);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> phone = user.phone;
                if (phone != null) {
                    phone.set(value);
                }
            }
        }
    };
    /**
     * Same pattern: addressEdit is copied into address, which executeBindings observes as local
     * field 24.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(addressEdit);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> address = user.address;
                if (address != null) {
                    address.set(value);
                }
            }
        }
    };
    /**
     * Spinner inverse bindings come in pairs. This one stores the selected index of valueSpinner
     * in genderPosition, and the next one stores the selected text. The index half is attached
     * through AdapterViewBindingAdapter, so it runs on every item selection; with nothing
     * selected, getSelectedItemPosition reports -1 and that value is stored as it is.
     */
    public InverseBindingListener genderSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinner.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> genderPosition = user.genderPosition;
                if (genderPosition != null) {
                    genderPosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Text half of the valueSpinner pair: whatever ImageBindingAdapter.getSelectedText returns is
     * written to the model's gender field. This listener is handed to
     * ImageBindingAdapter.setSelectedTextListener in executeBindings, so when it fires depends on
     * that adapter.
     */
    public InverseBindingListener genderTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinner);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> gender = user.gender;
                if (gender != null) {
                    gender.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinner2 index goes to agePosition, local field 10, which in turn drives
     * setSelection on the same spinner.
     */
    public InverseBindingListener ageSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinner2.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> agePosition = user.agePosition;
                if (agePosition != null) {
                    agePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinner2 is stored in transmission, the field executeBindings observes as
     * local field 15. A write here therefore causes this listener to be attached again on the next
     * pass.
     */
    public InverseBindingListener ageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinner2);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> age = user.transmission;
                if (age != null) {
                    age.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinner3 index goes to makePosition, local field 1, which drives setSelection on
     * the same spinner.
     */
    public InverseBindingListener makeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinner3.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> makePosition = user.makePosition;
                if (makePosition != null) {
                    makePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinner3 is stored in bodyType, observed as local field 20.
     */
    public InverseBindingListener makeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinner3);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> make = user.bodyType;
                if (make != null) {
                    make.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinner4 index goes to modelPosition, local field 21.
     */
    public InverseBindingListener modelSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinner4.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> modelPosition = user.modelPosition;
                if (modelPosition != null) {
                    modelPosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinner4 is stored in color, observed as local field 9.
     */
    public InverseBindingListener modelTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinner4);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> model = user.color;
                if (model != null) {
                    model.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinner5 index goes to axlePosition, local field 14.
     */
    public InverseBindingListener axleSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinner5.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> axlePosition = user.axlePosition;
                if (axlePosition != null) {
                    axlePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinner5 is stored in vin, observed as local field 7.
     */
    public InverseBindingListener axleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinner5);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> axle = user.vin;
                if (axle != null) {
                    axle.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinnerB index goes to truckSizePosition, local field 16.
     */
    public InverseBindingListener truckSizeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinnerB.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> truckSizePosition = user.truckSizePosition;
                if (truckSizePosition != null) {
                    truckSizePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinnerB is stored in truckSize, observed as local field 22.
     */
    public InverseBindingListener truckSizeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinnerB);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> truckSize = user.truckSize;
                if (truckSize != null) {
                    truckSize.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinnerC index goes to bedTypePosition, local field 13.
     */
    public InverseBindingListener bedTypeSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinnerC.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> bedTypePosition = user.bedTypePosition;
                if (bedTypePosition != null) {
                    bedTypePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinnerC is stored in insurance, observed as local field 11.
     */
    public InverseBindingListener bedTypeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinnerC);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> bedType = user.insurance;
                if (bedType != null) {
                    bedType.set(value);
                }
            }
        }
    };
    /**
     * The valueSpinnerD index goes to tonnagePosition, local field 17.
     */
    public InverseBindingListener tonnageSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = valueSpinnerD.getSelectedItemPosition();
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<Integer> tonnagePosition = user.tonnagePosition;
                if (tonnagePosition != null) {
                    tonnagePosition.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * The text of valueSpinnerD is stored in registration, observed as local field 18.
     */
    public InverseBindingListener tonnageTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = ImageBindingAdapter.getSelectedText(valueSpinnerD);
            VehicleViewModel user = mContainingModel;
            if (user != null) {
                ObservableField<String> tonnage = user.registration;
                if (tonnage != null) {
                    tonnage.set(value);
                }
            }
        }
    };

    /**
     * Bit set of pending work, always read and written under synchronized(this). Bits 0 to 26
     * stand for the local observable ids handled in onFieldChange (phone 0x1, makePosition 0x2 and
     * so on). 0x8000000 marks the model variable, 0x10000000 the loading flag, 0x20000000 the
     * click handler and 0x40000000 a full rebind. The field starts at -1, and the constructor's
     * invalidateAll overwrites it with only the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final TextView emailText;
    public final EditText firstNameEdit;
    public final EditText lastNameEdit;
    public final EditText phoneEdit;
    /**
     * Visible only while vehicleOwnership is 1; it shares its visibility value with
     * othersVehicleCheckImage.
     */
    public final Group optionsGroup;
    /**
     * Hidden only while vehicleOwnership is 0; it shares its visibility value with leftButton.
     */
    public final Group profileOptionsGroup;
    /**
     * Visible only while the model's profileImageUrl is null, and gone once a URL is set.
     */
    public final TextView nameText;
    public final EditText addressEdit;
    /**
     * Each click listener carries a fixed source id: own vehicle 5, container 3, others vehicle 4,
     * back 1, title 2, left button 6. All of them end in onItemClick, and they are attached to
     * views only during a full rebind.
     */
    public final View.OnClickListener ownVehicleClickListener;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener othersVehicleClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener leftButtonClickListener;

    static {
        // Registers the included progress layout inside slot 0. mapBindings stores its binding at
        // slot 34, and the constructor casts that slot to AvatarViewBinding.
        sIncludes.setIncludes(0,
                new String[] {"layout_progressbar"},
                new int[] {34},
                new int[] {com.branetix.user.R.layout.layout_progressbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 35 to 62 belong to views found only by id. Each number here must agree with the
        // cast the constructor applies to that slot, for example slot 37 as a Guideline and slot
        // 60 as a Barrier; a mismatch fails with ClassCastException.
        sViewsWithIds.put(com.branetix.user.R.id.guideline_margin_start, 35);
        sViewsWithIds.put(com.branetix.user.R.id.guideline_margin_end, 36);
        sViewsWithIds.put(com.branetix.user.R.id.guideline_center, 37);
        sViewsWithIds.put(com.branetix.user.R.id.txt_profile_info, 38);
        sViewsWithIds.put(com.branetix.user.R.id.txt_your_name, 39);
        sViewsWithIds.put(com.branetix.user.R.id.txt_paytm_number, 40);
        sViewsWithIds.put(com.branetix.user.R.id.txt_paytm_number_info, 41);
        sViewsWithIds.put(com.branetix.user.R.id.txt_gender, 42);
        sViewsWithIds.put(com.branetix.user.R.id.card_gender, 43);
        sViewsWithIds.put(com.branetix.user.R.id.txt_age, 44);
        sViewsWithIds.put(com.branetix.user.R.id.card_age, 45);
        sViewsWithIds.put(com.branetix.user.R.id.txt_choose_correct_option, 46);
        sViewsWithIds.put(com.branetix.user.R.id.txt_make_brand_of_vehicle, 47);
        sViewsWithIds.put(com.branetix.user.R.id.card_make_brand, 48);
        sViewsWithIds.put(com.branetix.user.R.id.txt_model_of_vehicle, 49);
        sViewsWithIds.put(com.branetix.user.R.id.card_model, 50);
        sViewsWithIds.put(com.branetix.user.R.id.txt_registration_number, 51);
        sViewsWithIds.put(com.branetix.user.R.id.txt_axle_type, 52);
        sViewsWithIds.put(com.branetix.user.R.id.card_axle_type, 53);
        sViewsWithIds.put(com.branetix.user.R.id.txt_bed_type, 54);
        sViewsWithIds.put(com.branetix.user.R.id.card_bed_type, 55);
        sViewsWithIds.put(com.branetix.user.R.id.txt_truck_size, 56);
        sViewsWithIds.put(com.branetix.user.R.id.card_truck_size, 57);
        sViewsWithIds.put(com.branetix.user.R.id.txt_tonnage, 58);
        sViewsWithIds.put(com.branetix.user.R.id.card_tonnage, 59);
        sViewsWithIds.put(com.branetix.user.R.id.labelAxleBedBarrier, 60);
        sViewsWithIds.put(com.branetix.user.R.id.txt_name_of_company, 61);
        sViewsWithIds.put(com.branetix.user.R.id.txt_company_number, 62);
    }

    // The same views as the base class fields named in each assignment in the constructor.
    public final Button leftButton;
    /**
     * These five cards receive the stroke colors chosen from highlightedField in executeBindings.
     */
    public final MaterialCardView companyNameCard;
    public final MaterialCardView companyNumberCard;
    public final MaterialCardView nameCard;
    public final MaterialCardView paytmNumberCard;
    public final MaterialCardView registrationNumberCard;
    public final ImageView backImage;
    public final ImageView othersVehicleImage;
    public final ImageView othersVehicleCheckImage;
    public final ImageView ownVehicleImage;
    public final ImageView ownVehicleCheckImage;
    public final CircleImageView profileImage;
    /**
     * Binding of the included progress layout. It follows the loading variable, and its own
     * pending work is flushed at the end of every executeBindings pass.
     */
    public final AvatarViewBinding progressLoader;
    public final NestedScrollView someScroll;
    /**
     * Eight spinners. Each has a position field in the model that sets its selection, plus a pair
     * of inverse listeners that write the chosen index and the chosen text back to the model.
     */
    public final Spinner valueSpinner;
    public final Spinner valueSpinner2;
    public final Spinner valueSpinner3;
    public final Spinner valueSpinner4;
    public final Spinner valueSpinner5;
    public final Spinner valueSpinnerB;
    public final Spinner valueSpinnerC;
    public final Spinner valueSpinnerD;
    public final TextView ownVehicleText;
    public final TextView othersVehicleText;

    /**
     * Public entry point. mapBindings walks the root and fills a 63-slot array with the views,
     * found either by binding tag or through sViewsWithIds, plus the included binding; the private
     * constructor then takes the array apart.
     */
    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    /**
     * The 27 passed to the base class is the number of observable local ids, matching ids 0 to 26
     * handled in onFieldChange. The casts fix the view type of each slot, so a layout change that
     * alters a view's type must change the matching cast.
     */
    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27, (Button) bindings[33], (MaterialCardView) bindings[45], (MaterialCardView) bindings[53],
                (MaterialCardView) bindings[55], (MaterialCardView) bindings[27], (MaterialCardView) bindings[29],
                (MaterialCardView) bindings[43], (CardView) bindings[48], (CardView) bindings[50], (MaterialCardView) bindings[7],
                (MaterialCardView) bindings[9], (MaterialCardView) bindings[21], (MaterialCardView) bindings[59],
                (MaterialCardView) bindings[57], (Guideline) bindings[37], (Guideline) bindings[36], (Guideline) bindings[35],
                (ImageView) bindings[2], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[17], (ImageView) bindings[18],
                (CircleImageView) bindings[5], (AvatarViewBinding) bindings[34], (Barrier) bindings[60], (FrameLayout) bindings[4], (NestedScrollView) bindings[1],
                (Spinner) bindings[12], (Spinner) bindings[23], (Spinner) bindings[24], (Spinner) bindings[11], (Spinner) bindings[19],
                (Spinner) bindings[20], (Spinner) bindings[26], (Spinner) bindings[25], (TextView) bindings[44], (TextView) bindings[52],
                (TextView) bindings[54], (TextView) bindings[46], (TextView) bindings[62], (TextView) bindings[3], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[42], (TextView) bindings[47], (TextView) bindings[49], (TextView) bindings[61],
                (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[38], (TextView) bindings[51], (TextView) bindings[58],
                (TextView) bindings[56], (TextView) bindings[39]);
        // These assignments have to come after super returns, because the base fields are filled
        // only inside the base constructor.
        leftButton = saveButton;
        companyNameCard = timingsCard;
        companyNumberCard = frequencyCard;
        nameCard = rangeCard;
        paytmNumberCard = speedsCard;
        registrationNumberCard = vehicleCard;
        backImage = backIcon;
        othersVehicleImage = voiceIcon;
        othersVehicleCheckImage = backgroundIcon;
        ownVehicleImage = vehicleIcon;
        ownVehicleCheckImage = speedIcon;
        profileImage = vehicleImage;
        progressLoader = includedLayout;
        someScroll = scrollView;
        valueSpinner = spinnerFirst;
        valueSpinner2 = spinnerSecond;
        valueSpinner3 = spinnerThird;
        valueSpinner4 = spinnerFourth;
        valueSpinner5 = spinnerFifth;
        valueSpinnerB = spinnerSixth;
        valueSpinnerC = spinnerSeventh;
        valueSpinnerD = spinnerEighth;
        ownVehicleText = descriptionText;
        othersVehicleText = noteText;
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        leftButton.setTag(null);
        companyNameCard.setTag(null);
        companyNumberCard.setTag(null);
        nameCard.setTag(null);
        paytmNumberCard.setTag(null);
        registrationNumberCard.setTag(null);
        backImage.setTag(null);
        othersVehicleImage.setTag(null);
        othersVehicleCheckImage.setTag(null);
        ownVehicleImage.setTag(null);
        ownVehicleCheckImage.setTag(null);
        profileImage.setTag(null);
        // Makes this binding the container of the included progress binding, so a rebind that
        // binding requests is routed through this one.
        setContainedBinding(progressLoader);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        emailText = (TextView) bindings[10];
        emailText.setTag(null);
        firstNameEdit = (EditText) bindings[22];
        firstNameEdit.setTag(null);
        lastNameEdit = (EditText) bindings[28];
        lastNameEdit.setTag(null);
        phoneEdit = (EditText) bindings[30];
        phoneEdit.setTag(null);
        optionsGroup = (Group) bindings[31];
        optionsGroup.setTag(null);
        profileOptionsGroup = (Group) bindings[32];
        profileOptionsGroup.setTag(null);
        nameText = (TextView) bindings[6];
        nameText.setTag(null);
        addressEdit = (EditText) bindings[8];
        addressEdit.setTag(null);
        container.setTag(null);
        someScroll.setTag(null);
        valueSpinner.setTag(null);
        valueSpinner2.setTag(null);
        valueSpinner3.setTag(null);
        valueSpinner4.setTag(null);
        valueSpinner5.setTag(null);
        valueSpinnerB.setTag(null);
        valueSpinnerC.setTag(null);
        valueSpinnerD.setTag(null);
        titleText.setTag(null);
        ownVehicleText.setTag(null);
        othersVehicleText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is how
        // DataBindingUtil.getBinding finds it again from the view.
        root.setTag(com.branetix.user.R.id.dataBinding, this);
        // The source ids given here are the values onItemClick switches on, and each listener
        // keeps this binding as its callback.
        ownVehicleClickListener = new ItemClickListener(this, 5);
        containerClickListener = new ItemClickListener(this, 3);
        othersVehicleClickListener = new ItemClickListener(this, 4);
        backClickListener = new ItemClickListener(this, 1);
        titleClickListener = new ItemClickListener(this, 2);
        leftButtonClickListener = new ItemClickListener(this, 6);
        // Marks everything dirty, so the first executeBindings pass attaches every listener and
        // fills every view, even before any model is set.
        invalidateAll();
    }

    /**
     * Stores the model and sets bit 0x8000000. Every model-derived mask in executeBindings
     * contains that bit, so the next pass rereads every field of the new model and moves each
     * observable registration over to it. Null is accepted: every field then reads as null or 0,
     * and the old registrations are dropped.
     */
    @Override
    public void setSettings(VehicleViewModel user) {
        mContainingModel = user;
        // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Observers of this binding are told that the model variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * All six sources do the same thing: forward the clicked view to mClickHandler. The handler is
     * read at click time rather than at bind time, so a handler set after the listeners were
     * attached still receives clicks. With no handler a click does nothing, and an unknown source
     * id is ignored. The handler can tell the sources apart only by the view it receives.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 3: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 4: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 5: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 6: {
                ClickCallback clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs in the binding's rebind pass. It first computes every value whose bits are dirty and
     * then applies them to the views under the same masks. A local left at its 0 or null default
     * in a branch that did not run is therefore never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VehicleViewModel user = mContainingModel;
        Boolean loading = mEnabled;
        String leftButtonText;
        String titleTextValue;
        String emailValue;
        int companyNameCardStroke;
        int modelPosition;
        int makePosition;
        int agePosition;
        int scrollToViewId;
        int bedTypePosition;
        int tonnagePosition;
        Drawable ownVehicleDrawable;
        int genderPosition;
        String profileImageUrl;
        int noImageTextVisibility;
        int axlePosition;
        int registrationNumberCardStroke;
        int ownVehicleCheckVisibility;
        int ownershipVisibility;
        int ownVehicleTextColor;
        int othersVehicleVisibility;
        int truckSizePosition;
        Drawable othersVehicleDrawable;
        int othersVehicleTextColor;
        int paytmNumberCardStroke;
        int nameCardStroke;
        int companyNumberCardStroke;
        String firstNameValue;
        String lastNameValue;
        String phoneValue;
        String addressValue;
        // 0x4dffffff covers field bits 0 to 24, field 26, the model bit and the full-rebind bit.
        // When only the loading flag, the click handler or the included binding changed, the whole
        // model block is skipped.
        if ((0x4dffffffL & dirtyFlags) != 0L) {
            // Every block below has the same shape. It tests its own field bit together with the
            // model and full-rebind bits, fetches the field from the model (null when there is no
            // model), and passes it to updateRegistration under its local id so later set calls
            // reach onFieldChange. Only then does it read the value. Given null,
            // updateRegistration drops any earlier listener for that id.
            if ((dirtyFlags & 0x48000001L) != 0L) {
                ObservableField<String> phone;
                if (user != null) {
                    phone = user.phone;
                } else {
                    phone = null;
                }
                updateRegistration(0, phone);
                if (phone != null) {
                    phoneValue = phone.get();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0x48000002L) != 0L) {
                ObservableField<Integer> makePositionField;
                if (user != null) {
                    makePositionField = user.makePosition;
                } else {
                    makePositionField = null;
                }
                updateRegistration(1, makePositionField);
                // safeUnbox turns a missing Integer into 0, so a null model or an unset field
                // selects the spinner's first item.
                makePosition = ViewDataBinding.safeUnbox(makePositionField != null ? makePositionField.get() : null);
            } else {
                makePosition = 0;
            }
            long ownershipDirty = dirtyFlags & 0x48000004L;
            if (ownershipDirty != 0L) {
                ObservableField<Integer> vehicleOwnership;
                if (user != null) {
                    vehicleOwnership = user.vehicleOwnership;
                } else {
                    vehicleOwnership = null;
                }
                updateRegistration(2, vehicleOwnership);
                // Ownership 1 selects the others-vehicle option, 2 the own-vehicle option, and 0
                // means neither is chosen. Any other value counts as chosen but selects neither
                // option.
                int ownership = ViewDataBinding.safeUnbox(vehicleOwnership != null ? vehicleOwnership.get() : null);
                boolean isOthersVehicle = ownership == 1;
                boolean isOwnVehicle = ownership == 2;
                boolean isNotChosen = ownership == 0;
                if (ownershipDirty != 0L) {
                    if (isOthersVehicle) {
                        dirtyFlags = dirtyFlags | 0x4000000000000L | 0x40000000000000L | 72057594037927936L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000000L | 0x20000000000000L | 36028797018963968L;
                    }
                }
                if ((dirtyFlags & 0x48000004L) != 0L) {
                    if (isOwnVehicle) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x10000000000000L | 288230376151711744L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000L | 144115188075855872L;
                    }
                }
                if ((dirtyFlags & 0x48000004L) != 0L) {
                    dirtyFlags |= isNotChosen ? 17179869184L : 8589934592L;
                }
                // Example, ownership 1: the others-vehicle image and text take their selected
                // look, othersVehicleCheckImage and optionsGroup become visible (0), the own check
                // is gone (8), and leftButton and profileOptionsGroup stay visible. With ownership
                // 0 both options look unselected, both checks and optionsGroup are gone, and
                // leftButton and profileOptionsGroup are gone as well.
                othersVehicleVisibility = isOthersVehicle ? 0 : 8;
                if (isOthersVehicle) {
                    othersVehicleTextColor = ViewDataBinding.getColorFromResource(othersVehicleText, com.branetix.user.R.color.intents_blue);
                } else {
                    othersVehicleTextColor = ViewDataBinding.getColorFromResource(othersVehicleText, com.branetix.user.R.color.grey_text_color);
                }
                // AppCompatResources.getDrawable also resolves vector drawables on older platform
                // versions. It uses each image view's own context, so that view's theme applies.
                othersVehicleDrawable = AppCompatResources.getDrawable(othersVehicleImage.getContext(),
                        isOthersVehicle ? com.branetix.user.R.drawable.ic_others_vehicle_selected
                        : com.branetix.user.R.drawable.ic_others_vehicle_unselected);
                ownVehicleDrawable = AppCompatResources.getDrawable(ownVehicleImage.getContext(),
                        isOwnVehicle ? com.branetix.user.R.drawable.ic_own_vehicle_selected
                        : com.branetix.user.R.drawable.ic_own_vehicle_unselected);
                // Each label's color follows its own option: intents_blue when selected,
                // grey_text_color otherwise.
                ownVehicleTextColor = ViewDataBinding.getColorFromResource(ownVehicleText,
                        isOwnVehicle ? com.branetix.user.R.color.intents_blue : com.branetix.user.R.color.grey_text_color);
                ownVehicleCheckVisibility = isOwnVehicle ? 0 : 8;
                ownershipVisibility = isNotChosen ? 8 : 0;
            } else {
                othersVehicleTextColor = 0;
                othersVehicleDrawable = null;
                ownershipVisibility = 0;
                ownVehicleDrawable = null;
                ownVehicleTextColor = 0;
                ownVehicleCheckVisibility = 0;
                othersVehicleVisibility = 0;
            }
            if ((dirtyFlags & 0x48000008L) != 0L) {
                ObservableField<String> lastName;
                if (user != null) {
                    lastName = user.lastName;
                } else {
                    lastName = null;
                }
                updateRegistration(3, lastName);
                if (lastName != null) {
                    lastNameValue = lastName.get();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            // Example: a null profileImageUrl makes nameText visible and passes null to
            // setImageUrl; any non-null URL hides nameText.
            long imageDirty = dirtyFlags & 0x48000010L;
            if (imageDirty != 0L) {
                ObservableField<String> profileImageUrlField;
                if (user != null) {
                    profileImageUrlField = user.profileImageUrl;
                } else {
                    profileImageUrlField = null;
                }
                updateRegistration(4, profileImageUrlField);
                if (profileImageUrlField != null) {
                    profileImageUrl = profileImageUrlField.get();
                } else {
                    profileImageUrl = null;
                }
                boolean noImage = profileImageUrl == null;
                if (imageDirty != 0L) {
                    dirtyFlags |= noImage ? 4398046511104L : 2199023255552L;
                }
                if (!noImage) {
                    noImageTextVisibility = 8;
                } else {
                    noImageTextVisibility = 0;
                }
            } else {
                profileImageUrl = null;
                noImageTextVisibility = 0;
            }
            if ((dirtyFlags & 0x48000020L) != 0L) {
                ObservableField<String> email;
                if (user != null) {
                    email = user.email;
                } else {
                    email = null;
                }
                updateRegistration(5, email);
                if (email != null) {
                    emailValue = email.get();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            // String fields such as gender are registered so that every set marks their bit dirty.
            // The pass answers that bit further down by handing the matching text listener to
            // setSelectedTextListener again.
            if ((dirtyFlags & 0x48000040L) != 0L) {
                ObservableField<String> gender;
                if (user != null) {
                    gender = user.gender;
                } else {
                    gender = null;
                }
                updateRegistration(6, gender);
                if (gender != null) {
                    String genderValue = gender.get();
                }
            }
            if ((dirtyFlags & 0x48000080L) != 0L) {
                ObservableField<String> axle;
                if (user != null) {
                    axle = user.vin;
                } else {
                    axle = null;
                }
                updateRegistration(7, axle);
                if (axle != null) {
                    String axleValue = axle.get();
                }
            }
            if ((0x48000100L & dirtyFlags) != 0L) {
                ObservableField<Integer> genderPositionField;
                if (user != null) {
                    genderPositionField = user.genderPosition;
                } else {
                    genderPositionField = null;
                }
                updateRegistration(8, genderPositionField);
                genderPosition = ViewDataBinding.safeUnbox(genderPositionField != null ? genderPositionField.get() : null);
            } else {
                genderPosition = 0;
            }
            if ((dirtyFlags & 0x48000200L) != 0L) {
                ObservableField<String> model;
                if (user != null) {
                    model = user.color;
                } else {
                    model = null;
                }
                updateRegistration(9, model);
                if (model != null) {
                    String modelValue = model.get();
                }
            }
            if ((0x48000400L & dirtyFlags) != 0L) {
                ObservableField<Integer> agePositionField;
                if (user != null) {
                    agePositionField = user.agePosition;
                } else {
                    agePositionField = null;
                }
                updateRegistration(10, agePositionField);
                agePosition = ViewDataBinding.safeUnbox(agePositionField != null ? agePositionField.get() : null);
            } else {
                agePosition = 0;
            }
            if ((dirtyFlags & 0x48000800L) != 0L) {
                ObservableField<String> bedType;
                if (user != null) {
                    bedType = user.insurance;
                } else {
                    bedType = null;
                }
                updateRegistration(11, bedType);
                if (bedType != null) {
                    String bedTypeValue = bedType.get();
                }
            }
            // scrollToViewId holds a view id, not a position. The value is looked up inside
            // someScroll only when the values are applied further down.
            if ((0x48001000L & dirtyFlags) != 0L) {
                ObservableField<Integer> scrollToViewIdField;
                if (user != null) {
                    scrollToViewIdField = user.scrollToViewId;
                } else {
                    scrollToViewIdField = null;
                }
                updateRegistration(12, scrollToViewIdField);
                scrollToViewId = ViewDataBinding.safeUnbox(scrollToViewIdField != null ? scrollToViewIdField.get() : null);
            } else {
                scrollToViewId = 0;
            }
            if ((dirtyFlags & 0x48002000L) != 0L) {
                ObservableField<Integer> bedTypePositionField;
                if (user != null) {
                    bedTypePositionField = user.bedTypePosition;
                } else {
                    bedTypePositionField = null;
                }
                updateRegistration(13, bedTypePositionField);
                bedTypePosition = ViewDataBinding.safeUnbox(bedTypePositionField != null ? bedTypePositionField.get() : null);
            } else {
                bedTypePosition = 0;
            }
            if ((dirtyFlags & 0x48004000L) != 0L) {
                ObservableField<Integer> axlePositionField;
                if (user != null) {
                    axlePositionField = user.axlePosition;
                } else {
                    axlePositionField = null;
                }
                updateRegistration(14, axlePositionField);
                axlePosition = ViewDataBinding.safeUnbox(axlePositionField != null ? axlePositionField.get() : null);
            } else {
                axlePosition = 0;
            }
            if ((dirtyFlags & 0x48008000L) != 0L) {
                ObservableField<String> age;
                if (user != null) {
                    age = user.transmission;
                } else {
                    age = null;
                }
                updateRegistration(15, age);
                if (age != null) {
                    String ageValue = age.get();
                }
            }
            if ((0x48010000L & dirtyFlags) != 0L) {
                ObservableField<Integer> truckSizePositionField;
                if (user != null) {
                    truckSizePositionField = user.truckSizePosition;
                } else {
                    truckSizePositionField = null;
                }
                updateRegistration(16, truckSizePositionField);
                truckSizePosition = ViewDataBinding.safeUnbox(truckSizePositionField != null ? truckSizePositionField.get() : null);
            } else {
                truckSizePosition = 0;
            }
            if ((dirtyFlags & 0x48020000L) != 0L) {
                ObservableField<Integer> tonnagePositionField;
                if (user != null) {
                    tonnagePositionField = user.tonnagePosition;
                } else {
                    tonnagePositionField = null;
                }
                updateRegistration(17, tonnagePositionField);
                tonnagePosition = ViewDataBinding.safeUnbox(tonnagePositionField != null ? tonnagePositionField.get() : null);
            } else {
                tonnagePosition = 0;
            }
            if ((dirtyFlags & 0x48040000L) != 0L) {
                ObservableField<String> tonnage;
                if (user != null) {
                    tonnage = user.registration;
                } else {
                    tonnage = null;
                }
                updateRegistration(18, tonnage);
                if (tonnage != null) {
                    String tonnageValue = tonnage.get();
                }
            }
            // highlightedField picks at most one card to outline in colorAccent: 1 nameCard, 3
            // registrationNumberCard, 4 companyNameCard, 5 companyNumberCard, and 2 the remaining
            // card. Every other card gets a white stroke, and so do all five for 0, for a negative
            // value or for anything above 5.
            long highlightDirty = dirtyFlags & 0x48080000L;
            if (highlightDirty != 0L) {
                ObservableField<Integer> highlightedField;
                if (user != null) {
                    highlightedField = user.highlightedField;
                } else {
                    highlightedField = null;
                }
                // Registered under local id 19, so a later change to highlightedField sets 0x80000
                // and recomputes only the five stroke colors.
                updateRegistration(19, highlightedField);
                int highlighted = ViewDataBinding.safeUnbox(highlightedField != null ? highlightedField.get() : null);
                boolean isRegistrationNumber = highlighted == 3;
                boolean isName = highlighted == 1;
                boolean isPaytmNumber = highlighted == 2;
                boolean isCompanyNumber = highlighted == 5;
                boolean isCompanyName = highlighted == 4;
                if (highlightDirty != 0L) {
                    dirtyFlags |= isRegistrationNumber ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x48080000L) != 0L) {
                    dirtyFlags |= isName ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x48080000L) != 0L) {
                    dirtyFlags |= isPaytmNumber ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x48080000L) != 0L) {
                    dirtyFlags |= isCompanyNumber ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x48080000L) != 0L) {
                    dirtyFlags |= isCompanyName ? 281474976710656L : 140737488355328L;
                }
                // Example: highlighted 3 gives registrationNumberCard the colorAccent stroke and
                // the other four white. getColorFromResource resolves each color through the
                // card's own context.
                registrationNumberCardStroke = isRegistrationNumber
                        ? ViewDataBinding.getColorFromResource(registrationNumberCard, com.branetix.user.R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(registrationNumberCard, android.R.color.white);
                if (isName) {
                    nameCardStroke = ViewDataBinding.getColorFromResource(nameCard, com.branetix.user.R.color.colorAccent);
                } else {
                    nameCardStroke = ViewDataBinding.getColorFromResource(nameCard, android.R.color.white);
                }
                paytmNumberCardStroke = isPaytmNumber
                        ? ViewDataBinding.getColorFromResource(paytmNumberCard, com.branetix.user.R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(paytmNumberCard, android.R.color.white);
                companyNumberCardStroke = isCompanyNumber
                        ? ViewDataBinding.getColorFromResource(companyNumberCard, com.branetix.user.R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(companyNumberCard, android.R.color.white);
                if (isCompanyName) {
                    companyNameCardStroke = ViewDataBinding.getColorFromResource(companyNameCard, com.branetix.user.R.color.colorAccent);
                } else {
                    companyNameCardStroke = ViewDataBinding.getColorFromResource(companyNameCard, android.R.color.white);
                }
            } else {
                companyNameCardStroke = 0;
                nameCardStroke = 0;
                paytmNumberCardStroke = 0;
                companyNumberCardStroke = 0;
                registrationNumberCardStroke = 0;
            }
            if ((dirtyFlags & 0x48100000L) != 0L) {
                ObservableField<String> make;
                if (user != null) {
                    make = user.bodyType;
                } else {
                    make = null;
                }
                updateRegistration(20, make);
                if (make != null) {
                    String makeValue = make.get();
                }
            }
            if ((0x48200000L & dirtyFlags) != 0L) {
                ObservableField<Integer> modelPositionField;
                if (user != null) {
                    modelPositionField = user.modelPosition;
                } else {
                    modelPositionField = null;
                }
                updateRegistration(21, modelPositionField);
                modelPosition = ViewDataBinding.safeUnbox(modelPositionField != null ? modelPositionField.get() : null);
            } else {
                modelPosition = 0;
            }
            if ((dirtyFlags & 0x48400000L) != 0L) {
                ObservableField<String> truckSize;
                if (user != null) {
                    truckSize = user.truckSize;
                } else {
                    truckSize = null;
                }
                updateRegistration(22, truckSize);
                if (truckSize != null) {
                    String truckSizeValue = truckSize.get();
                }
            }
            if ((dirtyFlags & 0x48800000L) != 0L) {
                ObservableField<String> firstName;
                if (user != null) {
                    firstName = user.firstName;
                } else {
                    firstName = null;
                }
                updateRegistration(23, firstName);
                if (firstName != null) {
                    firstNameValue = firstName.get();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((dirtyFlags & 0x49000000L) != 0L) {
                ObservableField<String> address;
                if (user != null) {
                    address = user.address;
                } else {
                    address = null;
                }
                updateRegistration(24, address);
                if (address != null) {
                    addressValue = address.get();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }
            // vehicleName decides the screen mode here. Only a case-insensitive match for
            // profile_create selects the create texts; null or any other value selects the edit
            // texts.
            long screenTypeDirty = dirtyFlags & 0x4c000000L;
            if (screenTypeDirty != 0L) {
                ObservableField<String> screenType;
                if (user != null) {
                    screenType = user.vehicleName;
                } else {
                    screenType = null;
                }
                // Registered as local id 26, whose bit 0x4000000 is part of the title mask
                // 0x4c000000.
                updateRegistration(26, screenType);
                String screenTypeValue;
                if (screenType != null) {
                    screenTypeValue = screenType.get();
                } else {
                    screenTypeValue = null;
                }
                boolean isCreate;
                if (screenTypeValue != null) {
                    isCreate = screenTypeValue.equalsIgnoreCase("profile_create");
                } else {
                    isCreate = false;
                }
                if (screenTypeDirty != 0L) {
                    if (isCreate) {
                        dirtyFlags = dirtyFlags | 0x100000000L | 1152921504606846976L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 576460752303423488L;
                    }
                }
                // Example: vehicleName "PROFILE_CREATE" gives leftButton create_my_profile and
                // titleText create_profile; any other value gives both edit_profile. Each string
                // is looked up through the resources of the view that shows it.
                leftButtonText = leftButton.getResources()
                        .getString(isCreate ? com.branetix.user.R.string.create_my_profile
                        : com.branetix.user.R.string.edit_profile);
                Resources resources;
                int titleResId;
                if (isCreate) {
                    resources = titleText.getResources();
                    titleResId = com.branetix.user.R.string.create_profile;
                } else {
                    resources = titleText.getResources();
                    titleResId = com.branetix.user.R.string.edit_profile;
                }
                titleTextValue = resources.getString(titleResId);
            } else {
                titleTextValue = null;
                leftButtonText = null;
            }
        } else {
            // Nothing model-related was dirty, so every model-derived local gets a default. None
            // of these defaults is applied, because every model apply block below uses a mask
            // inside 0x4dffffff.
            titleTextValue = null;
            leftButtonText = null;
            companyNameCardStroke = 0;
            ownVehicleDrawable = null;
            ownVehicleCheckVisibility = 0;
            ownershipVisibility = 0;
            companyNumberCardStroke = 0;
            othersVehicleTextColor = 0;
            othersVehicleVisibility = 0;
            paytmNumberCardStroke = 0;
            othersVehicleDrawable = null;
            ownVehicleTextColor = 0;
            nameCardStroke = 0;
            truckSizePosition = 0;
            axlePosition = 0;
            modelPosition = 0;
            agePosition = 0;
            genderPosition = 0;
            scrollToViewId = 0;
            addressValue = null;
            phoneValue = null;
            lastNameValue = null;
            firstNameValue = null;
            noImageTextVisibility = 0;
            profileImageUrl = null;
            registrationNumberCardStroke = 0;
            bedTypePosition = 0;
            tonnagePosition = 0;
            makePosition = 0;
            emailValue = null;
        }
        // Loading is applied after setEnabled or on a full rebind.
        long loadingDirty = dirtyFlags & 0x50000000L;
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // triggers. A new model or handler needs no rewiring, because the inverse listeners read
        // mContainingModel and the click path reads mClickHandler at the moment they fire.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            leftButton.setOnClickListener(leftButtonClickListener);
            backImage.setOnClickListener(backClickListener);
            othersVehicleImage.setOnClickListener(othersVehicleClickListener);
            ownVehicleImage.setOnClickListener(ownVehicleClickListener);
            // With an inverse listener as the last argument, each text change calls its onChange,
            // which writes the text into the matching field of whatever model is current.
            TextViewBindingAdapter.setTextWatcher(emailText, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(firstNameEdit, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(lastNameEdit, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(addressEdit, null, null, null, addressListener);
            container.setOnClickListener(containerClickListener);
            // Each spinner's selection changes call its position listener; the text listeners are
            // attached separately through ImageBindingAdapter further down.
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinner, null, null, genderSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinner2, null, null, ageSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinner3, null, null, makeSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinner4, null, null, modelSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinner5, null, null, axleSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinnerB, null, null, truckSizeSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinnerC, null, null, bedTypeSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(valueSpinnerD, null, null, tonnageSpinnerListener);
            titleText.setOnClickListener(titleClickListener);
        }
        // Title and button text are applied together because both come from the same
        // create-or-edit decision.
        if ((dirtyFlags & 0x4c000000L) != 0L) {
            TextViewBindingAdapter.setText(leftButton, leftButtonText);
            TextViewBindingAdapter.setText(titleText, titleTextValue);
        }
        // All ownership-derived values are applied as one group, so the option images, both
        // checks, both groups, both labels and leftButton reflect the same ownership value.
        if ((dirtyFlags & 0x48000004L) != 0L) {
            leftButton.setVisibility(ownershipVisibility);
            othersVehicleImage.setImageDrawable(othersVehicleDrawable);
            othersVehicleCheckImage.setVisibility(othersVehicleVisibility);
            ownVehicleImage.setImageDrawable(ownVehicleDrawable);
            ownVehicleCheckImage.setVisibility(ownVehicleCheckVisibility);
            optionsGroup.setVisibility(othersVehicleVisibility);
            profileOptionsGroup.setVisibility(ownershipVisibility);
            ownVehicleText.setTextColor(ownVehicleTextColor);
            othersVehicleText.setTextColor(othersVehicleTextColor);
        }
        // All five strokes are set together, so setting a new highlight also clears the outline
        // from the card that was highlighted before.
        if ((dirtyFlags & 0x48080000L) != 0L) {
            companyNameCard.setStrokeColor(companyNameCardStroke);
            companyNumberCard.setStrokeColor(companyNumberCardStroke);
            nameCard.setStrokeColor(nameCardStroke);
            paytmNumberCard.setStrokeColor(paytmNumberCardStroke);
            registrationNumberCard.setStrokeColor(registrationNumberCardStroke);
        }
        // The image URL and nameText visibility come from the same read and are applied together.
        if ((dirtyFlags & 0x48000010L) != 0L) {
            ImageBindingAdapter.setImageUrl(profileImage, profileImageUrl);
            nameText.setVisibility(noImageTextVisibility);
        }
        // The Boolean is passed on unchanged, null included.
        if (loadingDirty != 0L) {
            progressLoader.setVisible(loading);
        }
        if ((0x48000020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(emailText, emailValue);
        }
        // Text is applied twice, first through TextViewBindingAdapter.setText and then through
        // ImageBindingAdapter.setEditTextValue. setText leaves unchanged text alone, which ends
        // the round trip started by firstNameListener.
        if ((0x48800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(firstNameEdit, firstNameValue);
            ImageBindingAdapter.setEditTextValue(firstNameEdit, firstNameValue);
        }
        if ((dirtyFlags & 0x48000008L) != 0L) {
            TextViewBindingAdapter.setText(lastNameEdit, lastNameValue);
            ImageBindingAdapter.setEditTextValue(lastNameEdit, lastNameValue);
        }
        if ((dirtyFlags & 0x48000001L) != 0L) {
            TextViewBindingAdapter.setText(phoneEdit, phoneValue);
            ImageBindingAdapter.setEditTextValue(phoneEdit, phoneValue);
        }
        if ((0x49000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addressEdit, addressValue);
            ImageBindingAdapter.setEditTextValue(addressEdit, addressValue);
        }
        if ((0x48001000L & dirtyFlags) != 0L) {
            // 0 scrolls to the top, otherwise to the view with that id and focuses it
            NestedScrollView scrollView = someScroll;
            // The id must name a view inside someScroll, because the result of findViewById is
            // used directly.
            if (scrollToViewId == 0) {
                scrollView.scrollTo(0, 0);
            } else {
                View target = scrollView.findViewById(scrollToViewId);
                scrollView.scrollTo(0, target.getTop());
                target.requestFocus();
            }
        }
        if ((0x48000100L & dirtyFlags) != 0L) {
            // AdapterViewBindingAdapter.setSelection moves the spinner only when the position
            // differs from the current one, so the index that genderSpinnerListener writes back
            // ends the round trip here.
            AdapterViewBindingAdapter.setSelection(valueSpinner, genderPosition);
        }
        if ((0x48000040L & dirtyFlags) != 0L) {
            // Attached again whenever gender changes, including changes written by
            // genderTextListener itself.
            ImageBindingAdapter.setSelectedTextListener(valueSpinner, genderTextListener);
        }
        if ((0x48000400L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinner2, agePosition);
        }
        if ((0x48008000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinner2, ageTextListener);
        }
        if ((dirtyFlags & 0x48000002L) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinner3, makePosition);
        }
        if ((0x48100000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinner3, makeTextListener);
        }
        if ((0x48200000L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinner4, modelPosition);
        }
        if ((0x48000200L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinner4, modelTextListener);
        }
        if ((0x48004000L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinner5, axlePosition);
        }
        if ((0x48000080L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinner5, axleTextListener);
        }
        if ((0x48010000L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinnerB, truckSizePosition);
        }
        // Likewise, the truckSize text listener is attached again each time truckSize changes.
        if ((0x48400000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinnerB, truckSizeTextListener);
        }
        if ((0x48002000L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinnerC, bedTypePosition);
        }
        if ((0x48000800L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinnerC, bedTypeTextListener);
        }
        if ((0x48020000L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(valueSpinnerD, tonnagePosition);
        }
        if ((dirtyFlags & 0x48040000L) != 0L) {
            ImageBindingAdapter.setSelectedTextListener(valueSpinnerD, tonnageTextListener);
        }
        // Flushes the included progress binding in the same pass, so its views update together
        // with this layout.
        executeBindingsOn(progressLoader);
    }

    /**
     * Reports pending work when any bit of this binding is set or when the included progress
     * binding has work of its own. The lock keeps the read consistent with the setters that OR
     * bits in.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progressLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags, rather than ORing them, with the full-rebind bit 0x40000000. Every mask
     * in executeBindings contains that bit, so the next pass recomputes and reapplies everything
     * and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1073741824L;
        }
        // The included binding is invalidated separately because its flags are not part of
        // mDirtyFlags.
        progressLoader.invalidateAll();
        // requestRebind only schedules the pass; executeBindings runs later, or at once through
        // executePendingBindings.
        requestRebind();
    }

    /**
     * Called through the registrations made by updateRegistration, with the local id given there.
     * An ObservableField reports a set as fieldId 0, the whole-object change, which maps to bit 1
     * << localFieldId; for example a change to email, local id 5, sets 0x20. Returning true tells
     * the base class to schedule a rebind. Any other fieldId, or an unknown local id, returns
     * false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 14: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 15: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 16: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 17: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 18: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 19: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 20: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 21: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 22: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 23: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 24: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 25: {
                AvatarViewBinding progressBinding = (AvatarViewBinding) object;
                // The included binding reports under id 25 and sets 0x2000000, which keeps
                // hasPendingBindings true until the next pass clears the flags.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 26: {
                ObservableField<?> observable = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Stores the callback that onItemClick reads, sets bit 0x20000000 and requests a rebind.
     * Listeners already attached keep working with the new handler because they read it at click
     * time.
     */
    @Override
    public void setClickHandler(ClickCallback clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Observers of this binding learn that the handler variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Stores the flag that executeBindings hands to progressLoader.setVisible when bit 0x10000000
     * is set; null is accepted and passed on as it is.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Routes a variable set by id to its typed setter. A value of the wrong type for that id fails
     * its cast with ClassCastException, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((VehicleViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.loading == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
