/*
 * Serves as the first page of the POI walkthrough: it shows the onboarding layout and, on any
 * click through its click handler, sets the view model's result to TRUE without changing anything
 * else itself.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.BaseOnboardingBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.ResultViewModel;

public class PoiWalkthroughScreenOneFragment extends BaseLocationFragment<ResultViewModel, BaseOnboardingBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_walkthrough_screen1;
    }

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BaseOnboardingBinding) this.binding).setClickHandler(new ClickCallback() {
            @Override
            public final void onClick(View view) {
                ((ResultViewModel) PoiWalkthroughScreenOneFragment.this.viewModel).result.setValue(Boolean.TRUE);
            }
        });
    }
}
