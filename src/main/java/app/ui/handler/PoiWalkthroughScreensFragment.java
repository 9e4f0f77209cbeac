/*
 * Presents one walkthrough card page. newInstance stores a POIWalkthrough under "Details",
 * onCreate reads it back, and onViewCreated binds it and installs a click handler. The card's
 * button text decides what a click does: a label matching next advances by setting the view
 * model's result to TRUE, and any other label ends the walkthrough.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;
import com.branetix.user.repository.model.POIWalkthrough;
import com.branetix.user.view.fragment.POIWalkthroughFragment;

import app.ui.binding.WalkthroughItemBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.ResultViewModel;

public class PoiWalkthroughScreensFragment extends BaseLocationFragment<ResultViewModel, WalkthroughItemBinding> {
    /**
     * This is null if the fragment was created without a "Details" argument; the click handler
     * reads it without a check, so pages should be created through newInstance.
     */
    public POIWalkthrough walkthrough;

    /**
     * A page for one walkthrough card, passed as the "Details" argument that onCreate reads.
     */
    public static PoiWalkthroughScreensFragment newInstance(POIWalkthrough walkthrough) {
        PoiWalkthroughScreensFragment fragment = new PoiWalkthroughScreensFragment();
        Bundle args = new Bundle();
        args.putParcelable("Details", walkthrough);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_walkthrough_screens;
    }

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.walkthrough = (POIWalkthrough) getArguments().getParcelable("Details");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((WalkthroughItemBinding) this.binding).setWalkthrough(this.walkthrough);
        ((WalkthroughItemBinding) this.binding).setClickHandler(new ClickCallback() {
            @Override
            public final void onClick(View view) {
                // The label is compared to the next string resource ignoring case; only a match
                // advances.
                if (PoiWalkthroughScreensFragment.this.walkthrough.getBtnText().equalsIgnoreCase(PoiWalkthroughScreensFragment.this.context.getString(R.string.next))) {
                    ((ResultViewModel) PoiWalkthroughScreensFragment.this.viewModel).result.setValue(Boolean.TRUE);
                    return;
                }
                PoiWalkthroughScreensFragment poiWalkthroughScreensFragment = PoiWalkthroughScreensFragment.this;
                // Any other label first saves the poi_walkthrough_shown flag, then tells the
                // listener.
                poiWalkthroughScreensFragment.preferences.putBoolean2(poiWalkthroughScreensFragment.context.getString(R.string.poi_walkthrough_shown), true);
                Bundle bundle = new Bundle();
                // The bundle names POIWalkthroughFragment, not this page class, under page_flag.
                bundle.putString(PoiWalkthroughScreensFragment.this.context.getString(R.string.page_flag), POIWalkthroughFragment.class.getSimpleName());
                PoiWalkthroughScreensFragment.this.listener.onResult(bundle);
            }
        });
    }
}
