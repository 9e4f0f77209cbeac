/*
 * Binds the earnings dashboard fragment layout. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings later swaps the bits to zero under the lock and updates
 * only the views whose bits are set, with bit 64 standing for a full invalidation. The spinner,
 * content group and create-profile placeholder take their visibility jointly from the loading flag
 * and groupHidden. The earnings texts come from the dashboard, and the title and avatar image come
 * straight from their fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.ui.util.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.user.R;
import com.branetix.user.repository.model.EarningDashboard;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.schwaab.avvylib.AvatarView;

import app.ui.adapter.ItemClickListener;
import app.ui.callback.ClickCallback;
import com.branetix.user.BR;

public class EarningsDashboardFragmentBinding extends EarningsDashboardBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bits: 1 loading, 2 dashboard, 4 groupHidden, 8 listener, 16 title, 32 avatar URL, 64
     * invalidate all; higher bits are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public final Group contentGroup;
    public final CircleImageView avatarImage;
    public final Group placeholderGroup;
    public final View.OnClickListener callback;

    /**
     * Slots 0 to 8 (root scroll view, title, avatar image, the two earnings texts, both groups,
     * spinner, button) are not in this map; these thirteen entries fill slots 9 to 21.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.guideline_center, 9);
        idToIndex.put(R.id.view_border, 10);
        idToIndex.put(R.id.txt_welcome, 11);
        idToIndex.put(R.id.poi_summary_list, 12);
        idToIndex.put(R.id.txt_overall_earnings_title, 13);
        idToIndex.put(R.id.view_driving_earnings, 14);
        idToIndex.put(R.id.txt_driving, 15);
        idToIndex.put(R.id.view_poi_earnings, 16);
        idToIndex.put(R.id.txt_adding_places, 17);
        idToIndex.put(R.id.txt_this_month_earnings_title, 18);
        idToIndex.put(R.id.monthly_earnings_list, 19);
        idToIndex.put(R.id.img_create_profile, 20);
        idToIndex.put(R.id.txt_create_profile, 21);
    }

    public EarningsDashboardFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        // 22 slots cover indices 0 to 21.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, null, idToIndex));
    }

    // Views are mapped before the superclass constructor runs.
    private EarningsDashboardFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order; for example, slot 7 is
        // the button and slot 0 is the root scroll view.
        super(_bindingComponent, _root, 0,
                (Button) bindings[7],
                (NestedScrollView) bindings[0],
                (Guideline) bindings[9],
                (ImageView) bindings[20],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[12],
                (AvatarView) bindings[6],
                (TextView) bindings[17],
                (TextView) bindings[4],
                (TextView) bindings[21],
                (TextView) bindings[15],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[13],
                (TextView) bindings[18],
                (TextView) bindings[11],
                (View) bindings[10],
                (View) bindings[14],
                (View) bindings[16]);
        this.dirtyFlags = -1L;

        this.button.setTag(null);
        this.scrollView.setTag(null);
        CircleImageView avatar = (CircleImageView) bindings[2];
        this.avatarImage = avatar;
        this.avatarImage.setTag(null);
        Group content = (Group) bindings[5];
        this.contentGroup = content;
        this.contentGroup.setTag(null);
        Group placeholder = (Group) bindings[8];
        this.placeholderGroup = placeholder;
        this.placeholderGroup.setTag(null);
        this.avatarView.setTag(null);
        this.poiEarningsText.setTag(null);
        this.drivingEarningsText.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be fetched back from the root view.
        _root.setTag(R.id.dataBinding, this);

        // Id 1 is never inspected in onItemClick because the button is the only clickable view.
        this.callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // Read once into a local; with a null listener the click does nothing.
        ClickCallback clickListener = this.listener;
        boolean hasListener = false;
        if (clickListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set, and every mask in executeBindings includes 64, so this refreshes
            // every view.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Because the bits are swapped to zero under the lock, a setter that runs after this point
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean avatarVisibleValue = this.avatarVisible;
        EarningDashboard dashboardValue = this.dashboard;
        Boolean groupHiddenValue = this.groupHidden;
        String titleValue = this.title;
        String avatarUrlValue = this.avatarUrl;

        boolean showAvatar;
        int avatarVisibility;
        // 69 = 64|4|1, meaning loading or groupHidden changed; showAvatar is the unboxed loading
        // flag, with null read as false.
        if ((flags & 69L) != 0L) {
            showAvatar = safeUnbox(avatarVisibleValue);
            if ((flags & 65L) != 0L) {
                if (showAvatar) {
                    flags |= 16384L;
                } else {
                    flags |= 8192L;
                }
            }
            if ((flags & 69L) != 0L) {
                if (showAvatar) {
                    // Bit 32768 records "not loading" and gates the groupHidden read below.
                    flags |= 65536L;
                } else {
                    flags |= 32768L;
                }
            }
            // The spinner is GONE (8) when not loading and VISIBLE (0) when loading; if only
            // groupHidden changed, this value is not applied because the spinner update needs mask
            // 65.
            avatarVisibility = (flags & 65L) != 0L && !showAvatar ? 8 : 0;
        } else {
            showAvatar = false;
            avatarVisibility = 0;
        }

        // Content defaults to hidden, and it stays hidden while loading is true.
        boolean contentHidden = true;
        Integer poiEarnings;
        Integer drivingEarnings;
        boolean hasPoiEarnings;
        boolean hasDrivingEarnings;
        // 66 = 64|2, meaning the dashboard changed; a null dashboard and a null amount are treated
        // alike and later show "0".
        if ((flags & 66L) != 0L) {
            if (dashboardValue != null) {
                poiEarnings = dashboardValue.getOverallEarningspoi();
                drivingEarnings = dashboardValue.getOverallEarningsdriving();
            } else {
                drivingEarnings = null;
                poiEarnings = null;
            }
            hasPoiEarnings = poiEarnings != null;
            hasDrivingEarnings = drivingEarnings != null;
            if ((flags & 66L) != 0L) {
                if (hasPoiEarnings) {
                    // Bits 4096 and 1024 mark a present POI or driving amount and gate the
                    // String.format calls below, so formatting happens only for a present value.
                    flags |= 4096L;
                } else {
                    flags |= 2048L;
                }
            }
            if ((flags & 66L) != 0L) {
                if (hasDrivingEarnings) {
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }
            }
        } else {
            hasPoiEarnings = false;
            hasDrivingEarnings = false;
            drivingEarnings = null;
            poiEarnings = null;
        }

        int placeholderVisibility;
        if ((flags & 68L) != 0L) {
            boolean hidden = safeUnbox(groupHiddenValue);
            if ((flags & 68L) != 0L) {
                if (hidden) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }
            // The placeholder is GONE (8) when groupHidden is true and VISIBLE (0) otherwise; null
            // reads as false, so the placeholder shows.
            placeholderVisibility = hidden ? 8 : 0;
        } else {
            placeholderVisibility = 0;
        }

        String poiEarningsFormatted = (flags & 4096L) != 0L
                ? String.format(this.poiEarningsText.getResources().getString(R.string.rs_format_int), poiEarnings) : null;

        boolean groupShown;
        // Evaluated only when not loading; groupShown is the inverse of groupHidden.
        if ((flags & 32768L) != 0L) {
            boolean hidden = safeUnbox(groupHiddenValue);
            if ((flags & 68L) != 0L) {
                if (hidden) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }
            groupShown = !hidden;
        } else {
            groupShown = false;
        }

        String drivingEarningsFormatted = (flags & 1024L) != 0L
                ? String.format(this.drivingEarningsText.getResources().getString(R.string.rs_format_int), drivingEarnings) : null;

        String poiText;
        String drivingText;
        if ((flags & 66L) != 0L) {
            // A missing amount shows the literal "0" instead of a formatted value.
            poiText = hasPoiEarnings ? poiEarningsFormatted : "0";
            drivingText = !hasDrivingEarnings ? "0" : drivingEarningsFormatted;
        } else {
            poiText = null;
            drivingText = null;
        }

        int contentVisibility;
        // Content is hidden while loading; otherwise it is the opposite of the placeholder. With
        // loading false and groupHidden true, the content is 0, the placeholder 8 and the spinner
        // 8.
        if ((flags & 69L) != 0L) {
            if (!showAvatar) {
                contentHidden = groupShown;
            }
            if ((flags & 69L) != 0L) {
                flags |= contentHidden ? 262144L : 131072L;
            }
            contentVisibility = contentHidden ? 8 : 0;
        } else {
            contentVisibility = 0;
        }

        // The click handler is attached only on a full invalidation; bit 8 from setListener is
        // tested nowhere because the handler reads the listener when clicked.
        if ((flags & 64L) != 0L) {
            this.button.setOnClickListener(this.callback);
        }

        // 96 = 64|32, meaning a new avatar URL or a full refresh.
        if ((flags & 96L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.avatarImage, avatarUrlValue);
        }

        if ((flags & 69L) != 0L) {
            this.contentGroup.setVisibility(contentVisibility);
        }

        if ((flags & 68L) != 0L) {
            this.placeholderGroup.setVisibility(placeholderVisibility);
        }

        if ((flags & 65L) != 0L) {
            this.avatarView.setVisibility(avatarVisibility);
        }

        // Both earnings texts are written together because both come from the one dashboard
        // object.
        if ((flags & 66L) != 0L) {
            TextViewBindingAdapter.setText(this.poiEarningsText, poiText);
            TextViewBindingAdapter.setText(this.drivingEarningsText, drivingText);
        }

        // 80 = 64|16, meaning the title changed.
        if ((flags & 80L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public void setGroupHidden(Boolean groupHidden) {
        // Bit 4 falls in masks 69 and 68, so the content group and the placeholder are both
        // recomputed.
        this.groupHidden = groupHidden;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // notifyPropertyChanged tells observers of this binding about the change; requestRebind
        // schedules executeBindings instead of running it immediately.
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public void setAvatarVisible(Boolean avatarVisible) {
        // Bit 1 falls in masks 69 and 65, so a loading change updates both the spinner and the
        // content group.
        this.avatarVisible = avatarVisible;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public void setListener(ClickCallback listener) {
        // Only stores the callback; because bit 8 gates no update, the new value takes effect on
        // the next click.
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setDashboard(EarningDashboard dashboard) {
        // Only bit 2 is set, so the next pass redraws just the earnings texts.
        this.dashboard = dashboard;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The title and loading ids route to setTitle and setAvatarVisible; unknown ids return
        // false.
        boolean variableSet = true;
        if (BR.groupHidden == variableId) {
            setGroupHidden((Boolean) variable);
        } else if (BR.dashboardTitle == variableId) {
            setTitle((String) variable);
        } else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        } else if (BR.loading == variableId) {
            setAvatarVisible((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setListener((ClickCallback) variable);
        } else if (BR.dashboard == variableId) {
            setDashboard((EarningDashboard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
