package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.user.R;

import app.ui.binding.BaseButtonBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.handler.BackgroundLocationClickListener;
import app.vehicle.viewmodel.DetailViewModel;

/**
 * Page that asks for background location. Its button passes a "next" result to the host, which
 * runs the background-location check.
 */
public class BackgroundLocationPermissionFragment extends BaseLocationFragment<DetailViewModel, BaseButtonBinding> {

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_background_location_permission;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setListener(new BackgroundLocationClickListener(this));
    }
}
