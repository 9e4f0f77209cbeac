/*
 * Shows the POI earn info layout and reports the user's answer to the host listener. One click
 * handler serves two views, told apart by view id. The yes button records in preferences that the
 * screen was shown and reports the yes flag. The close view reports the close flag without
 * recording anything.
 */
package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.branetix.user.R;

import app.ui.binding.BasePoiEarnBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.ResultViewModel;

public class POIEarnMoneyFragment extends BaseLocationFragment<ResultViewModel, BasePoiEarnBinding> {
    public static final int initialIndex = 0;

    @Override public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_poi_earn_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The page flag is set before the branch, so both outcomes carry it.
                bundle.putString(context.getString(R.string.page_flag), POIEarnMoneyFragment.class.getSimpleName());

                int viewId = v.getId();
                // Only btn_yes writes poi_earn_shown, so closing leaves that preference unchanged.
                // A click from any other view id reaches neither branch and reports nothing.
                if (viewId == R.id.btn_yes) {
                    preferences.putBoolean2(context.getString(R.string.poi_earn_shown), true);
                    bundle.putString(context.getString(R.string.flag), context.getString(R.string.yes));
                    listener.onResult(bundle);
                } else if (viewId == R.id.txt_close) {
                    bundle.putString(context.getString(R.string.flag), context.getString(R.string.close));
                    listener.onResult(bundle);
                }
            }
        });
    }


}
