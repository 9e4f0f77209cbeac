/*
 * Shows the location permission layout and, when its bound click handler fires, reports to the
 * host listener a bundle naming this fragment as the page, with the action "next".
 */
package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.ButtonBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;

public class LocationPermissionFragment extends BaseLocationFragment<DetailViewModel, ButtonBinding> {

    public static final int initialIndex = 0;

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }


    @Override public int getLayoutId() {
        return R.layout.fragment_location_permission;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View v) {
                Bundle bundle= new Bundle();
                // The page flag carries the simple class name, so the receiver can tell this step
                // apart from the other fragments that report through the same listener.
                bundle.putString(context.getString(R.string.page_flag), LocationPermissionFragment.class.getSimpleName());
                bundle.putString(context.getString(R.string.key_action), "next");
                // When no listener is attached, the click is ignored and nothing is reported.
                if (null!=listener)
                    listener.onResult(bundle);


            }
        });
    }


}
