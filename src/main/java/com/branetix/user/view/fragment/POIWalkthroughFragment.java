/*
 * Builds ten walkthrough cards and shows them one per page in a ViewPager2 that cannot be swiped.
 * Each card gets a title and two drawables through Helpers.fillWalkthrough, plus a reason text, an
 * amount label and a button label. The first seven cards carry the amount "0" and the last three
 * carry "1 - 10", and only the last button reads ok_got_it. Paging follows the shared
 * ResultViewModel: each value on result moves the pager one page forward with animation, so
 * progress depends on whatever posts to that LiveData.
 */
package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.branetix.user.R;
import com.branetix.user.repository.model.POIWalkthrough;

import app.ui.binding.WalkthroughPagerBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.handler.PoiWalkthroughScreensFragment;
import app.util.Helpers;
import app.vehicle.viewmodel.ResultViewModel;

import java.util.ArrayList;

public class POIWalkthroughFragment extends BaseLocationFragment<ResultViewModel, WalkthroughPagerBinding> {

    /**
     * Card data in page order. The adapter reads it by position, so it is filled before the
     * adapter is attached.
     */
    public ArrayList<POIWalkthrough> walkthroughs = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_walkthrough;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rebuilt from scratch each time, so repeated calls never add a second set of cards.
        walkthroughs = new ArrayList<>();

        // Cards 1 and 2 get the banned title and banned drawable, each with its own card drawable
        // and reason text.
        POIWalkthrough walkthrough = new POIWalkthrough();
        walkthrough.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_banned_title, walkthrough,
                R.drawable.ic_walkthrough_card1, R.drawable.ic_walkthrough_banned);
        walkthrough.setReason(context.getString(R.string.poi_walkthrough_screen1_reason));
        walkthrough.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough1 = new POIWalkthrough();
        walkthrough1.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_banned_title, walkthrough1,
                R.drawable.ic_walkthrough_card2, R.drawable.ic_walkthrough_banned);
        walkthrough1.setReason(context.getString(R.string.poi_walkthrough_screen2_reason));
        walkthrough1.setBtnText(context.getString(R.string.next));

        // Cards 3 to 7 get the not-accepted title and drawable, each with its own card drawable
        // and reason text.
        POIWalkthrough walkthrough2 = new POIWalkthrough();
        walkthrough2.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_not_accepted_title, walkthrough2,
                R.drawable.ic_walkthrough_card3, R.drawable.ic_walkthrough_not_accepted);
        walkthrough2.setReason(context.getString(R.string.poi_walkthrough_screen3_reason));
        walkthrough2.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough3 = new POIWalkthrough();
        walkthrough3.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_not_accepted_title, walkthrough3,
                R.drawable.ic_walkthrough_card4, R.drawable.ic_walkthrough_not_accepted);
        walkthrough3.setReason(context.getString(R.string.poi_walkthrough_screen4_reason));
        walkthrough3.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough4 = new POIWalkthrough();
        walkthrough4.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_not_accepted_title, walkthrough4,
                R.drawable.ic_walkthrough_card5, R.drawable.ic_walkthrough_not_accepted);
        walkthrough4.setReason(context.getString(R.string.poi_walkthrough_screen5_reason));
        walkthrough4.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough5 = new POIWalkthrough();
        walkthrough5.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_not_accepted_title, walkthrough5,
                R.drawable.ic_walkthrough_card6, R.drawable.ic_walkthrough_not_accepted);
        walkthrough5.setReason(context.getString(R.string.poi_walkthrough_screen6_reason));
        walkthrough5.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough6 = new POIWalkthrough();
        walkthrough6.setAmount("0");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_not_accepted_title, walkthrough6,
                R.drawable.ic_walkthrough_card7, R.drawable.ic_walkthrough_not_accepted);
        walkthrough6.setReason(context.getString(R.string.poi_walkthrough_screen7_reason));
        walkthrough6.setBtnText(context.getString(R.string.next));

        // Cards 8 to 10 get the accepted title and drawable and carry the amount "1 - 10" instead
        // of "0".
        POIWalkthrough walkthrough7 = new POIWalkthrough();
        walkthrough7.setAmount("1 - 10");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_accepted_title, walkthrough7,
                R.drawable.ic_walkthrough_card8, R.drawable.ic_walkthrough_accepted);
        walkthrough7.setReason(context.getString(R.string.poi_walkthrough_screen8_reason));
        walkthrough7.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough8 = new POIWalkthrough();
        walkthrough8.setAmount("1 - 10");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_accepted_title, walkthrough8,
                R.drawable.ic_walkthrough_card9, R.drawable.ic_walkthrough_accepted);
        walkthrough8.setReason(context.getString(R.string.poi_walkthrough_screen9_reason));
        walkthrough8.setBtnText(context.getString(R.string.next));

        POIWalkthrough walkthrough9 = new POIWalkthrough();
        walkthrough9.setAmount("1 - 10");
        Helpers.fillWalkthrough(context, R.string.poi_walktrough_accepted_title, walkthrough9,
                R.drawable.ic_walkthrough_card10, R.drawable.ic_walkthrough_accepted);
        walkthrough9.setReason(context.getString(R.string.poi_walkthrough_screen10_reason));
        // The final card's button reads ok_got_it instead of next.
        walkthrough9.setBtnText(context.getString(R.string.ok_got_it));

        // Insertion order is page order: walkthrough is page 0 and walkthrough9 is page 9.
        walkthroughs.add(walkthrough);
        walkthroughs.add(walkthrough1);
        walkthroughs.add(walkthrough2);
        walkthroughs.add(walkthrough3);
        walkthroughs.add(walkthrough4);
        walkthroughs.add(walkthrough5);
        walkthroughs.add(walkthrough6);
        walkthroughs.add(walkthrough7);
        walkthroughs.add(walkthrough8);
        walkthroughs.add(walkthrough9);

        // The adapter is bound to the host activity. Swiping is turned off so pages change only
        // through the observer below.
        binding.pager.setAdapter(new WalkthroughPagerAdapter(getActivity()));
        binding.pager.setUserInputEnabled(false);

        // Every emission moves exactly one page past the current one; for example, a value
        // arriving on page 3 moves to page 4.
        viewModel.result.observe(getViewLifecycleOwner(), result -> {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
        });
    }

    /**
     * Creates page fragments on demand from walkthroughs. As a FragmentStateAdapter it can drop
     * off-screen pages and rebuild them later through createFragment.
     */
    public class WalkthroughPagerAdapter extends FragmentStateAdapter {

        public WalkthroughPagerAdapter(FragmentActivity fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // position runs from 0 to getItemCount() - 1, so it always indexes an existing card.
            return PoiWalkthroughScreensFragment.newInstance(walkthroughs.get(position));
        }

        @Override
        public int getItemCount() {
            // One page per card (there are ten); a fixed 11 asked for a card that does not exist.
            return walkthroughs.size();
        }
    }
}
