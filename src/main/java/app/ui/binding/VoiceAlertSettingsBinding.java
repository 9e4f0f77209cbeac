/*
 * Binds a voice alert settings layout whose views are fields inherited from TransferFormBinding.
 * Eleven ItemClickListener objects route clicks back through onItemClick to one ClickCallback.
 * Four radio groups show and edit integer steps of a StepViewModel, the toggle mirrors the model's
 * loadingEvent, amountLayout's visibility follows backgroundAlertRequired, and infoText shows the
 * vehicle name formatted into a string resource. Setters and observable callbacks set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears those bits and touches only
 * the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.StepViewModel;
import com.branetix.user.R;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ImageBindingAdapter;
import com.branetix.user.BR;

public class VoiceAlertSettingsBinding extends TransferFormBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Maps view ids to slots 18 to 42 for views found by id. Slots 0 to 17 are the root and the
     * views this class binds.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener frequencyClickListener;
    public final android.view.View.OnClickListener rangeClickListener;
    public final android.view.View.OnClickListener infoClickListener;
    public final android.view.View.OnClickListener speedsClickListener;
    public final android.view.View.OnClickListener descriptionClickListener;
    public final android.view.View.OnClickListener speedsSettingClickListener;
    public final android.view.View.OnClickListener vehicleTypeClickListener;
    public final android.view.View.OnClickListener cancelClickListener;
    public final android.view.View.OnClickListener alertsClickListener;
    public final android.view.View.OnClickListener timingsClickListener;
    // Each of these listeners writes the checked button of its radio group back into the view model.
    public InverseBindingListener timingsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getCheckedId reads the button id the group has checked now. The value is written
            // only when viewModel and its stepTwo field are both non-null; otherwise the choice is
            // dropped.
            int newInput = ImageBindingAdapter.getCheckedId(paymentGroup);
            StepViewModel viewModel = VoiceAlertSettingsBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                ObservableField<Integer> viewModelStepTwo = viewModel.stepTwo;
                if (viewModelStepTwo != null) {
                    viewModelStepTwo.set(newInput);
                }
            }
        }
    };
    public InverseBindingListener frequencyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A write that the observable reports as a change returns through the registration in
            // executeBindings to onFieldChange, marking that slot dirty so the group is set again
            // on the next pass.
            int newInput = ImageBindingAdapter.getCheckedId(typeGroup);
            StepViewModel viewModel = VoiceAlertSettingsBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                ObservableField<Integer> viewModelStepThree = viewModel.stepOne;
                if (viewModelStepThree != null) {
                    viewModelStepThree.set(newInput);
                }
            }
        }
    };
    public InverseBindingListener speedsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newInput = ImageBindingAdapter.getCheckedId(amountGroup);
            StepViewModel viewModel = VoiceAlertSettingsBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                ObservableField<Integer> viewModelStepFour = viewModel.stepFour;
                if (viewModelStepFour != null) {
                    viewModelStepFour.set(newInput);
                }
            }
        }
    };
    public InverseBindingListener rangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newInput = ImageBindingAdapter.getCheckedId(accountGroup);
            StepViewModel viewModel = VoiceAlertSettingsBinding.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                ObservableField<Integer> viewModelStepOne = viewModel.stepThree;
                if (viewModelStepOne != null) {
                    viewModelStepOne.set(newInput);
                }
            }
        }
    };
    /**
     * Bits: 0x1 stepThree, 0x2 loadingEvent, 0x4 stepOne, 0x8 stepTwo and 0x10 stepFour
     * (observable slots 0 to 4); 0x20 backgroundAlertRequired, 0x40 vehicle name, 0x80 click
     * handler, 0x400 view model, 0x800 full invalidation. The initial -1 sets every bit until
     * invalidateAll in the constructor replaces it with 0x800.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndexes.put(R.id.guideline_margin_start, 18);
        viewIdIndexes.put(R.id.guideline_margin_end, 19);
        viewIdIndexes.put(R.id.guideline_center, 20);
        viewIdIndexes.put(R.id.spacer_top, 21);
        viewIdIndexes.put(R.id.layout_top, 22);
        viewIdIndexes.put(R.id.img_back, 23);
        viewIdIndexes.put(R.id.txt_title, 24);
        viewIdIndexes.put(R.id.txt_description_title, 25);
        viewIdIndexes.put(R.id.txt_description_description, 26);
        viewIdIndexes.put(R.id.layout_voice_alerts, 27);
        viewIdIndexes.put(R.id.txt_voice_alerts, 28);
        viewIdIndexes.put(R.id.txt_enable_background_alerts, 29);
        viewIdIndexes.put(R.id.img_enable_background_alerts, 30);
        viewIdIndexes.put(R.id.txt_voice_alert_settings, 31);
        viewIdIndexes.put(R.id.layout_alert_timings, 32);
        viewIdIndexes.put(R.id.txt_alert_timings, 33);
        viewIdIndexes.put(R.id.layout_alert_frequency, 34);
        viewIdIndexes.put(R.id.txt_alert_frequency, 35);
        viewIdIndexes.put(R.id.layout_alert_range, 36);
        viewIdIndexes.put(R.id.txt_alert_range, 37);
        viewIdIndexes.put(R.id.layout_alert_speeds, 38);
        viewIdIndexes.put(R.id.txt_alert_speeds, 39);
        viewIdIndexes.put(R.id.txt_other, 40);
        viewIdIndexes.put(R.id.img_vehicle_ype, 41);
        viewIdIndexes.put(R.id.spacer, 42);
    }

    public VoiceAlertSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 43 slots cover indexes 0 to 42, one past the highest entry in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIdIndexes));
    }

    private VoiceAlertSettingsBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 5 is the number of observable slots, matching updateRegistration ids 0 to 4 and the
        // cases in onFieldChange. The casts hand views to TransferFormBinding in its parameter
        // order, so the slot numbers here decide which inherited field each view becomes.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[7]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.Space) bindings[42]
                , (androidx.legacy.widget.Space) bindings[21]
                , (android.widget.ToggleButton) bindings[2]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[28]
        );
        // Tags are cleared only on views this class binds: the three clickable layouts, eight
        // radio buttons, four groups, the toggle and infoText. The root then stores this binding
        // under R.id.dataBinding.
        this.infoLayout.setTag(null);
        this.amountLayout.setTag(null);
        this.transferLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioOption1.setTag(null);
        this.radioOption2.setTag(null);
        this.radioOption3.setTag(null);
        this.radioOption4.setTag(null);
        this.radioOption5.setTag(null);
        this.radioOption6.setTag(null);
        this.radioOption7.setTag(null);
        this.radioOption8.setTag(null);
        this.paymentGroup.setTag(null);
        this.typeGroup.setTag(null);
        this.amountGroup.setTag(null);
        this.accountGroup.setTag(null);
        this.anonymousToggle.setTag(null);
        this.infoText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each number is the sourceViewId onItemClick receives for that listener. All eleven are
        // created before invalidateAll, so the first executeBindings attaches real listeners;
        // radioOption1, for example, gets id 6 through timingsClickListener.
        this.backClickListener = new ItemClickListener(this, 4);
        this.frequencyClickListener = new ItemClickListener(this, 8);
        this.rangeClickListener = new ItemClickListener(this, 7);
        this.infoClickListener = new ItemClickListener(this, 1);
        this.speedsClickListener = new ItemClickListener(this, 9);
        this.descriptionClickListener = new ItemClickListener(this, 2);
        this.speedsSettingClickListener = new ItemClickListener(this, 10);
        this.vehicleTypeClickListener = new ItemClickListener(this, 5);
        this.cancelClickListener = new ItemClickListener(this, 3);
        this.alertsClickListener = new ItemClickListener(this, 11);
        this.timingsClickListener = new ItemClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Stores the flag in the inherited anonymous field and sets 0x20, which executeBindings tests
     * through mask 0x820 to recompute amountLayout's visibility.
     */
    @Override
    public void setBackgroundAlertRequired(Boolean anonymous) {
        this.anonymous = anonymous;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Sets 0x400, which is part of every step mask from 0xc01 to 0xc10. A new model therefore
     * re-reads all four steps and loadingEvent, and each observable registration moves to the new
     * model's fields.
     */
    @Override
    public void setViewModel(StepViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Every case from 1 to 11 reads the handler once and passes it the clicked view, so the id
     * only selects a case and the handler must tell sources apart by the view. A null handler, or
     * an id outside 1 to 11, makes the click a no-op.
     */
    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        switch (sourceViewId) {
            case 1: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                ClickCallback clickHandler = this.clickHandler;
                boolean clickHandlerNotNull = (clickHandler != null);
                if (clickHandlerNotNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass uses one snapshot even if a setter
        // runs meanwhile.
        java.lang.Boolean anonymous = this.anonymous;
        java.lang.String accountNumber = this.accountNumber;
        StepViewModel viewModel = this.viewModel;
        // These defaults matter only for null inputs: safeUnbox turns a null Integer into 0 and a
        // null Boolean into false.
        int contentVisibility = 0;
        ObservableBoolean viewModelLoadingEvent = null;
        ObservableField<Integer> viewModelStepOne = null;
        ObservableField<Integer> viewModelStepTwo = null;
        ObservableField<Integer> viewModelStepThree = null;
        ObservableField<Integer> viewModelStepFour = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStepOne2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStepTwo3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStepThree0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStepFour1 = 0;
        boolean viewModelLoadingEventGet = false;
        java.lang.String stringFormatDescriptionSelectedVehicleTypeAccountNumber = null;

        // Example: with backgroundAlertRequired null or false, safeUnbox gives false and
        // contentVisibility becomes 8 (View.GONE); with true it becomes 0 (View.VISIBLE).
        if ((dirtyFlags & 0x820L) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxAnonymous4 = ViewDataBinding.safeUnbox(anonymous);
            if ((dirtyFlags & 0x820L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxAnonymous4) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxAnonymous4) {
                contentVisibility = 0;
            } else {
                contentVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // Mask 0x840 fires on a new vehicle name or a full invalidation. The name is the
            // format argument of the selected_vehicle_type string, read from infoText's resources.
            stringFormatDescriptionSelectedVehicleTypeAccountNumber = String.format(this.infoText.getResources().getString(R.string.selected_vehicle_type), accountNumber);
        }
        // Mask 0xc1f groups the five observable bits with the view model and full-invalidation
        // bits, so the inner blocks run only when some observable input may differ.
        if ((dirtyFlags & 0xc1fL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    viewModelStepOne = viewModel.stepThree;
                }
                // updateRegistration ties slot 0 to the current stepThree field, so its later
                // changes reach onFieldChange with localFieldId 0. When viewModel is null, the
                // slot is given null.
                updateRegistration(0, viewModelStepOne);
                androidxDatabindingViewDataBindingSafeUnboxViewModelStepOne2 = ViewDataBinding.safeUnbox(viewModelStepOne != null ? viewModelStepOne.get() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingEvent = viewModel.loadingEvent;
                }
                // loadingEvent uses slot 1, and its value stays false when viewModel or the
                // observable is null.
                updateRegistration(1, viewModelLoadingEvent);
                if (viewModelLoadingEvent != null) {
                    viewModelLoadingEventGet = viewModelLoadingEvent.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    viewModelStepThree = viewModel.stepOne;
                }
                updateRegistration(2, viewModelStepThree);
                androidxDatabindingViewDataBindingSafeUnboxViewModelStepThree0 = ViewDataBinding.safeUnbox(viewModelStepThree != null ? viewModelStepThree.get() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    viewModelStepTwo = viewModel.stepTwo;
                }
                updateRegistration(3, viewModelStepTwo);
                androidxDatabindingViewDataBindingSafeUnboxViewModelStepTwo3 = ViewDataBinding.safeUnbox(viewModelStepTwo != null ? viewModelStepTwo.get() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    viewModelStepFour = viewModel.stepFour;
                }
                updateRegistration(4, viewModelStepFour);
                androidxDatabindingViewDataBindingSafeUnboxViewModelStepFour1 = ViewDataBinding.safeUnbox(viewModelStepFour != null ? viewModelStepFour.get() : null);
            }
        }
        // Listeners are attached only on a full invalidation (0x800), because they read the click
        // handler at click time. setClickHandler's 0x80 bit appears in no mask here.
        if ((dirtyFlags & 0x800L) != 0) {
            // infoLayout, amountLayout and transferLayout get ids 1, 2 and 11. The eight radio
            // buttons, in order, get 6, 5, 7, 8, 9, 10, 4 and 3.
            this.infoLayout.setOnClickListener(this.infoClickListener);
            this.amountLayout.setOnClickListener(this.descriptionClickListener);
            this.transferLayout.setOnClickListener(this.alertsClickListener);
            this.radioOption1.setOnClickListener(this.timingsClickListener);
            this.radioOption2.setOnClickListener(this.vehicleTypeClickListener);
            this.radioOption3.setOnClickListener(this.rangeClickListener);
            this.radioOption4.setOnClickListener(this.frequencyClickListener);
            this.radioOption5.setOnClickListener(this.speedsClickListener);
            this.radioOption6.setOnClickListener(this.speedsSettingClickListener);
            this.radioOption7.setOnClickListener(this.backClickListener);
            this.radioOption8.setOnClickListener(this.cancelClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // Example: setBackgroundAlertRequired(true) sets 0x20. Since 0x20 & 0x820 is nonzero,
            // amountLayout becomes visible, while every other block, whose mask lacks 0x20, is
            // skipped.
            this.amountLayout.setVisibility(contentVisibility);
        }
        // Radio groups pair with steps as follows: paymentGroup with stepTwo, typeGroup (timings)
        // with stepOne, amountGroup with stepFour, and accountGroup (range) with stepThree, as
        // SettingsActivity fills them; the locals named StepOne/StepThree hold the other field.
        // Each group also gets the listener that writes the choice back to that same step.
        if ((dirtyFlags & 0xc08L) != 0) {
            // Mask 0xc08 covers a stepTwo change, a new view model or a full invalidation. A null
            // step field gives checked id 0.
            ImageBindingAdapter.setCheckedId(this.paymentGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelStepTwo3, timingsListener);
        }
        // Mask 0xc04 uses bit 0x4, which slot 2's handler sets.
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageBindingAdapter.setCheckedId(this.typeGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelStepThree0, frequencyListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ImageBindingAdapter.setCheckedId(this.amountGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelStepFour1, speedsListener);
        }
        // Mask 0xc01 uses bit 0x1, which onChangeViewModelStepOne sets for slot 0.
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageBindingAdapter.setCheckedId(this.accountGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelStepOne2, rangeListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The toggle is compared first, so it is set only when loadingEvent differs from what
            // it shows. A null view model or observable unchecks it.
            if (this.anonymousToggle.isChecked() != viewModelLoadingEventGet) {
                this.anonymousToggle.setChecked(viewModelLoadingEventGet);
            }
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, stringFormatDescriptionSelectedVehicleTypeAccountNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x80, which executeBindings ignores.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, since every mask in executeBindings
            // includes 0x800 and no other bit is needed.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and each handler
        // sets that slot's dirty bit. Returning true asks the base class to schedule a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStepOne((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelLoadingEvent((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelStepThree((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStepTwo((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelStepFour((ObservableField) object, fieldId);
        }
        return false;
    }

    // A field id of 0 means the whole observable changed.
    private boolean onChangeViewModelStepOne(ObservableField ViewModelStepOne, int fieldId) {
        // Any other field id is ignored, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1's handler sets 0x2, which drives the toggle update.
     */
    private boolean onChangeViewModelLoadingEvent(ObservableBoolean ViewModelLoadingEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepThree(ObservableField ViewModelStepThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepTwo(ObservableField ViewModelStepTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepFour(ObservableField ViewModelStepFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(ClickCallback clickHandler) {
        // The handler is stored for onItemClick to read at click time. The 0x80 bit only makes
        // hasPendingBindings true until the next executeBindings clears it.
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setVehicleName(String accountNumber) {
        // Stores the name in the inherited accountNumber field and sets 0x40, so the next
        // executeBindings reformats infoText.
        this.accountNumber = accountNumber;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the matching typed setter and returns false for any other id. A
        // value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.backgroundAlertRequired == variableId) {
            setBackgroundAlertRequired((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((StepViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ClickCallback) variable);
        } else if (BR.vehicleName == variableId) {
            setVehicleName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
