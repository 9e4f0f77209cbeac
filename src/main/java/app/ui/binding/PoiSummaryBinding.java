/*
 * Fills a summary card from one POISummary: a title, two labeled values, a bonus amount and a
 * target-status line, with the bonus group shown only for type 1. setPoiSummary() sets bit 1 and
 * requests a rebind. executeBindings() then recomputes every text from the current summary in a
 * single pass. A null summary binds "0" for both values, formats the bonus and status strings with
 * 0, and leaves the other texts null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.branetix.user.R;
import com.branetix.user.repository.model.POISummary;
import com.branetix.user.BR;

/**
 * Binds one POISummary onto a card. With a local field count of 0 there are no observables, so
 * only setPoiSummary() and invalidateAll() mark it dirty and onFieldChange always returns false.
 */
public class PoiSummaryBinding extends PoiSummaryBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Views bound only by this class: slots 3, 5 and 8.
     */
    public final TextView labelPrimaryView;
    public final TextView labelSecondaryView;
    public final Group bonusGroup;
    /**
     * Bit 1 is poiSummary and bit 2 is set only by invalidateAll(); mask 3 tests either.
     */
    public long mDirtyFlags;

    public PoiSummaryBinding(DataBindingComponent componentprovider, View view) {
        // Maps 11 slots. The layout has no includes, so null is passed for them.
        this(componentprovider, view, ViewDataBinding.mapBindings(componentprovider, view, 11, null, sViewsWithIds));
    }

    // The layout is mapped once; the mapped views are handed to the base binding.
    private PoiSummaryBinding(DataBindingComponent componentprovider, View view, Object[] bindings) {
        // Zero local fields. Each slot's object must match its cast, or a ClassCastException is
        // thrown.
        super(componentprovider, view, 0, (MaterialCardView) bindings[0], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[9]);
        mDirtyFlags = -1L;
        labelPrimaryView = (TextView) bindings[3];
        labelPrimaryView.setTag(null);
        labelSecondaryView = (TextView) bindings[5];
        labelSecondaryView.setTag(null);
        bonusGroup = (Group) bindings[8];
        bonusGroup.setTag(null);
        summaryCard.setTag(null);
        bonusAmountText.setTag(null);
        targetStatusText.setTag(null);
        titleText.setTag(null);
        value1Text.setTag(null);
        value2Text.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a summary set during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        POISummary poisummary = poiSummary;
        long summaryFlags = dirtyFlags & 3L;
        int todaysTargetPOI;
        int todaysTargetPOIBonus;
        boolean hasTarget;
        String bonusAmount;
        int bonusVisibility;
        String titleValue;
        String value2String;
        String value1String;
        String label2;
        String label1;
        if (summaryFlags != 0L) {
            int value2;
            int value1;
            int type;
            // Every getter is called once per pass.
            if (poisummary != null) {
                titleValue = poisummary.getTitle();
                todaysTargetPOI = poisummary.getTodaysTargetPOI();
                value2 = poisummary.getValue2();
                value1 = poisummary.getValue1();
                todaysTargetPOIBonus = poisummary.getTodaysTargetPOIBonus();
                label2 = poisummary.getLabel2();
                label1 = poisummary.getLabel1();
                type = poisummary.getType();
            } else {
                type = 0;
                todaysTargetPOI = 0;
                value2 = 0;
                value1 = 0;
                todaysTargetPOIBonus = 0;
                titleValue = null;
                label2 = null;
                label1 = null;
            }
            // A positive target selects the remaining-count text. Zero or a negative target
            // selects the bonus-earned text.
            hasTarget = todaysTargetPOI > 0;
            value2String = String.valueOf(value2);
            value1String = String.valueOf(value1);
            // rs_format_int is formatted with the bonus on every pass, whether or not the bonus
            // group is visible.
            bonusAmount = String.format(bonusAmountText.getResources().getString(R.string.rs_format_int), Integer.valueOf(todaysTargetPOIBonus));
            // Only type 1 shows the bonus group. Any other type gives GONE (8).
            boolean showBonus = type == 1;
            // Bit 0x20 or 0x10 is set only in this local copy, and it decides which status string
            // is formatted below.
            if (summaryFlags != 0L) {
                if (hasTarget) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showBonus ? 8L : 4L;
            }
            bonusVisibility = showBonus ? 0 : 8;
        } else {
            bonusVisibility = 0;
            todaysTargetPOI = 0;
            todaysTargetPOIBonus = 0;
            hasTarget = false;
            bonusAmount = null;
            titleValue = null;
            value2String = null;
            value1String = null;
            label2 = null;
            label1 = null;
        }
        // Example: a target of 4 with a bonus of 50 sets 0x20, so only remaining_pois is
        // formatted, with 4. A target of 0 sets 0x10, and bonus_earned is formatted with 50.
        String bonusEarned = (0x10L & dirtyFlags) != 0L
                ? String.format(targetStatusText.getResources().getString(R.string.bonus_earned),
                Integer.valueOf(todaysTargetPOIBonus)) : null;
        String targetStatus = (0x20L & dirtyFlags) != 0L
                ? String.format(targetStatusText.getResources().getString(R.string.remaining_pois), Integer.valueOf(todaysTargetPOI))
                : null;
        // When neither bit 1 nor bit 2 is set, nothing below runs and every view keeps its text.
        long bindFlags = dirtyFlags & 3L;
        if (bindFlags != 0L) {
            if (!hasTarget) {
                targetStatus = bonusEarned;
            }
        } else {
            targetStatus = null;
        }
        if (bindFlags != 0L)
        {
            TextViewBindingAdapter.setText(labelPrimaryView, label1);
            TextViewBindingAdapter.setText(labelSecondaryView, label2);
            bonusGroup.setVisibility(bonusVisibility);
            TextViewBindingAdapter.setText(bonusAmountText, bonusAmount);
            TextViewBindingAdapter.setText(targetStatusText, targetStatus);
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextViewBindingAdapter.setText(value1Text, value1String);
            TextViewBindingAdapter.setText(value2Text, value2String);
        }
    }

    @Override
    public void setPoiSummary(POISummary poisummary) {
        poiSummary = poisummary;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll() sets bit 2; mask 3 includes it, so every view is bound on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    static {
        // view_bonus and txt_bonus take slots 9 and 10, which are handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bonus, 9);
        sViewsWithIds.put(R.id.txt_bonus, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.poiSummary == variableId) {
            setPoiSummary((POISummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
