/*
 * Binds the dashboard screen's state to its own views and to three included layouts. Each setter
 * stores its value, sets its dirty bit under the lock and calls requestRebind(). executeBindings()
 * later snapshots and clears the bits, updates only the views whose masks match, then runs the
 * includes' bindings. Changes inside the includes arrive through onFieldChange() as bits 1, 2 and
 * 4. invalidateAll() has to run once, as the constructor does, because only its 0x2000 bit
 * attaches the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branetix.user.repository.model.RedeemDetails;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.RepositoryViewModel;
import com.branetix.user.BR;

/**
 * Binds the dashboard layout. Seven click targets route to one ClickCallback, and each state
 * setter owns one bit of mDirtyFlags that executeBindings() tests.
 */
public class DashboardBinding extends RedeemBaseBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each of these seven listeners is built once in the constructor and attached by
     * executeBindings(). The digits in a field name do not give its id: mCallback30 carries id 5
     * and is attached to optionCard.
     */
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback26;
    /**
     * Binding slot 1, the ConstraintLayout that hosts the progress and no-internet includes.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Binding slot 8. executeBindings() makes it visible only while showError unboxes to true.
     */
    public final ProgressBar mboundView8;
    /**
     * Bits 1, 2 and 4 mark changes inside the earnings, progress and no-internet bindings. Bits 8,
     * 0x10, 0x40, 0x100, 0x200, 0x400 and 0x800 mark showLoading, showRedeem, clickListener,
     * showList, title, showEmpty and showError. Bit 0x2000 is set only by invalidateAll().
     */
    public long mDirtyFlags;

    /**
     * Reports pending work when this binding's own bits or any include has unapplied changes. The
     * lock covers only the read of mDirtyFlags; the includes are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings())
            return true;
        if (noInternetLayout.hasPendingBindings())
            return true;
        if (earningsLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, a bit that every mask in executeBindings() contains, so the next executeBindings() applies all
            // values and attaches the click listeners. It replaces the flags rather than ORing
            // them; the dropped bits are covered by 0x2000.
            mDirtyFlags = 8192L;
        }
        // The includes are reset as well, so they bind all of their values when
        // executeBindingsOn() runs them at the end of the next pass.
        progressLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        earningsLayout.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 0, the root, includes the earnings layout at binding 14. Slot 1 includes the
        // progress and no-internet layouts at 12 and 13. Twenty slots are mapped in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{
                "layout_earnings_dashboard"
        }, new int[]{
                        14
                }, new int[]{
                        com.branetix.user.R.layout.layout_earnings_dashboard
                });
        sIncludes.setIncludes(1, new String[]{
                "layout_progressbar", "layout_no_internet"
        }, new int[]{
                        12, 13
                }, new int[]{
                        com.branetix.user.R.layout.layout_progressbar, com.branetix.user.R.layout.layout_no_internet
                });
        // These five views have ids but no expressions. They still get slots 15 to 19, so the
        // constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branetix.user.R.id.vehicle_type_container, 15);
        sViewsWithIds.put(com.branetix.user.R.id.vehicle_list_recyclerview, 16);
        sViewsWithIds.put(com.branetix.user.R.id.txt_news_title, 17);
        sViewsWithIds.put(com.branetix.user.R.id.scratch_view, 18);
        sViewsWithIds.put(com.branetix.user.R.id.txt_background_location, 19);
    }

    /**
     * Maps the view tree into a 20-slot array once, then passes that array to the private
     * constructor.
     */
    public DashboardBinding(DataBindingComponent componentprovider, View view) {
        this(componentprovider, view, ViewDataBinding.mapBindings(componentprovider, view, 20, sIncludes, sViewsWithIds));
    }

    // The same views and includes as the base class fields named in the constructor.
    public final MaterialCardView statusCard;
    public final FloatingActionButton firstActionButton;
    public final FloatingActionButton secondActionButton;
    public final FloatingActionButton thirdActionButton;
    public final FloatingActionButton fourthActionButton;
    public final MaterialCardView optionCard;
    public final TextView actionText;
    public final TextView titleText;
    public final EarningsDashboardBinding earningsLayout;
    public final AvatarViewBinding progressLayout;
    public final NoInternetBinding noInternetLayout;

    // The layout is mapped once; the mapped views are handed to the base binding.
    private DashboardBinding(DataBindingComponent componentprovider, View view, Object[] bindings) {
        // The 3 is the number of observed local fields: ids 0, 1 and 2 in onFieldChange(), which
        // are the earnings, progress and no-internet bindings. A slot that holds another type than
        // its cast throws ClassCastException.
        super(componentprovider, view, 3, (MaterialCardView) bindings[9], (EarningsDashboardBinding) bindings[14], (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[3], (FloatingActionButton) bindings[5], (FloatingActionButton) bindings[2], (AvatarViewBinding) bindings[12], (MaterialCardView) bindings[10], (NoInternetBinding) bindings[13], (MaterialCardView) bindings[6], (CoordinatorLayout) bindings[0], (ImageView) bindings[18], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[17], (RecyclerView) bindings[16], (MaterialCardView) bindings[15]);
        // This value is temporary; invalidateAll() at the end of the constructor overwrites it with 0x2000.
        mDirtyFlags = -1L;
        // These fields alias the base-class references, so both names reach the same view or
        // include.
        statusCard = redeemCard;
        firstActionButton = fabPrimary;
        secondActionButton = fabSecond;
        thirdActionButton = fabThird;
        fourthActionButton = fabFourth;
        optionCard = errorCard;
        actionText = emptyText;
        titleText = errorText;
        earningsLayout = dashboardInclude;
        progressLayout = avatarInclude;
        noInternetLayout = noInternetInclude;
        statusCard.setTag(null);
        ViewDataBinding view1 = earningsLayout;
        // Makes this binding the container of the include. A null include is skipped.
        if (view1 != null) {
            setContainedBinding(view1);
        }
        firstActionButton.setTag(null);
        secondActionButton.setTag(null);
        thirdActionButton.setTag(null);
        fourthActionButton.setTag(null);
        ViewDataBinding view2 = progressLayout;
        if (view2 != null) {
            setContainedBinding(view2);
        }
        listCard.setTag(null);
        ViewDataBinding view3 = noInternetLayout;
        if (view3 != null) {
            setContainedBinding(view3);
        }
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView8 = (ProgressBar) bindings[8];
        mboundView8.setTag(null);
        optionCard.setTag(null);
        rootLayout.setTag(null);
        actionText.setTag(null);
        titleText.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding for the root view.
        view.setTag(com.branetix.user.R.id.dataBinding, this);
        // Each listener carries a distinct id from 1 to 7, the same ids onItemClick switches on.
        // executeBindings() decides which view gets which listener.
        mCallback30 = new ItemClickListener(this, 5);
        mCallback29 = new ItemClickListener(this, 6);
        mCallback28 = new ItemClickListener(this, 3);
        mCallback31 = new ItemClickListener(this, 7);
        mCallback27 = new ItemClickListener(this, 2);
        mCallback32 = new ItemClickListener(this, 4);
        mCallback26 = new ItemClickListener(this, 1);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean flag = false;
        ClickCallback callBack;
        switch (i) {
            case 1: // '\001'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 7: // '\007'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 6: // '\006'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 3: // '\003'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 4: // '\004'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 5: // '\005'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            case 2: // '\002'
                flag = clickListener != null ? true : flag;
                if (flag) {
                    callBack = clickListener;
                    callBack.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setShowLoading(Boolean flag) {
        // executeBindings() tests bit 8 with mask 0x2008 to set statusCard visibility.
        showLoading = flag;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Notifies observers of this binding that the property with this id changed, then
        // schedules executeBindings().
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setTitle(String s) {
        // Bit 0x200 matches mask 0x2200, so the next pass writes the title into titleText.
        title = s;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass therefore marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once, so the whole pass uses one consistent set of values.
        Boolean loading = showLoading;
        Boolean redeem = showRedeem;
        ClickCallback clickCallback = clickListener;
        Boolean list = showList;
        String titleValue = title;
        Boolean empty = showEmpty;
        Boolean error = showError;
        // Example: after setShowLoading(null) only bit 8 is set. Mask 0x2008 matches, safeUnbox
        // turns null into false, and statusCard becomes View.GONE (8).
        long loadingFlags = dirtyFlags & 0x2008L;
        // progressVisibility starts at GONE and becomes VISIBLE (0) only when showError is true.
        // The other visibilities are derived from their unboxed flag.
        int progressVisibility = 8;
        int statusVisibility;
        if (loadingFlags != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= visible ? 131072L : 65536L;
            }
            if (!visible) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        // A true showList makes listCard VISIBLE; false or null makes it GONE.
        long listFlags = dirtyFlags & 0x2100L;
        int listVisibility;
        if (listFlags != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(list);
            if (listFlags != 0L) {
                dirtyFlags |= visible ? 32768L : 16384L;
            }
            if (!visible) {
                listVisibility = 8;
            } else {
                listVisibility = 0;
            }
        } else {
            listVisibility = 0;
        }
        // showEmpty controls the root view of the no-internet include, not a view of this layout.
        long emptyFlags = dirtyFlags & 0x2400L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(empty);
            if (emptyFlags != 0L) {
                dirtyFlags |= visible ? 524288L : 262144L;
            }
            if (!visible) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // Example: showError true sets mboundView8 to VISIBLE. False or null leaves it at the GONE
        // default.
        long errorFlags = dirtyFlags & 0x2800L;
        if (errorFlags != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(error);
            if (errorFlags != 0L) {
                dirtyFlags |= visible ? 2097152L : 1048576L;
            }
            if (visible) {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // The listeners are final and read clickListener at click time, so they are attached only
        // on a full invalidation. Mapping: statusCard id 6, firstActionButton 3,
        // secondActionButton 2, thirdActionButton 4, fourthActionButton 1, optionCard 5,
        // actionText 7.
        if ((dirtyFlags & 0x2000L) != 0L) {
            statusCard.setOnClickListener(mCallback29);
            firstActionButton.setOnClickListener(mCallback28);
            secondActionButton.setOnClickListener(mCallback27);
            thirdActionButton.setOnClickListener(mCallback32);
            fourthActionButton.setOnClickListener(mCallback26);
            optionCard.setOnClickListener(mCallback30);
            actionText.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x2008L) != 0L) {
            statusCard.setVisibility(statusVisibility);
        }
        if ((0x2010L & dirtyFlags) != 0L) {
            // showRedeem is passed unchanged, even when null, to the progress include's visible
            // variable.
            progressLayout.setVisible(redeem);
        }
        if ((dirtyFlags & 0x2100L) != 0L) {
            listCard.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            noInternetLayout.getRoot().setVisibility(emptyVisibility);
        }
        if ((0x2040L & dirtyFlags) != 0L) {
            // The callback is handed to the no-internet include, which binds it to its own views.
            noInternetLayout.setClickHandler(clickCallback);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        // The includes bind after this binding's own views, each running its own pending work.
        executeBindingsOn(progressLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(earningsLayout);
    }

    /**
     * i is the local field id (0 earnings, 1 progress, 2 no-internet) and j is the changed
     * property id. Only property id 0 sets the include's bit and returns true, which asks the
     * framework to rebind. Id 1 and every other id return false and set no bit.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            case 0: // '\0'
                obj = (EarningsDashboardBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }

            case 1: // '\001'
                obj = (AvatarViewBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }

            case 2: // '\002'
                obj = (NoInternetBinding) obj;
                switch (j) {
                    default:
                        return false;

                    case 0: // '\0'
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        flag = true;
                        // fall through

                    case 1: // '\001'
                        return flag;
                }
        }
        return false;
    }

    @Override
    public void setShowList(Boolean flag) {
        // Bit 0x100 matches mask 0x2100, which updates listCard's visibility.
        showList = flag;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setClickListener(ClickCallback callBack) {
        // Bit 0x40 makes the next pass hand the callback to the no-internet include. The seven
        // dashboard listeners pick up the new value at click time without any rebind.
        clickListener = callBack;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setShowError(Boolean flag) {
        // Bit 0x800 matches mask 0x2800, which drives mboundView8's visibility.
        showError = flag;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * This binding keeps no redeem details: the call stores nothing and sets no bit.
     */
    @Override
    public void setRedeemDetails(RedeemDetails redeemDetails) {
    }

    /**
     * Like setRedeemDetails, this stores nothing and requests no rebind.
     */
    @Override
    public void setRedeemEnabled(Boolean flag) {
    }

    @Override
    public void setShowRedeem(Boolean flag) {
        // Bit 0x10 reaches the progress include through mask 0x2010.
        showRedeem = flag;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setActionCallback(RepositoryViewModel repositoryViewModel) {
    }

    @Override
    public void setShowEmpty(Boolean flag) {
        // Bit 0x400 matches mask 0x2400, which sets the visibility of the no-internet root.
        showEmpty = flag;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else if (BR.details == variableId) {
            setTitle((String) variable);
        } else if (BR.showList == variableId) {
            setShowList((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setClickListener((ClickCallback) variable);
        } else if (BR.showError == variableId) {
            setShowError((Boolean) variable);
        } else if (BR.loading == variableId) {
            setShowRedeem((Boolean) variable);
        } else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
