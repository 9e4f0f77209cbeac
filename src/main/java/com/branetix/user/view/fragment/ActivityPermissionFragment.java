/*
 * Screen backed by DetailViewModel whose single click handler reports back to its host. It builds
 * a Bundle naming this fragment under the page_flag key and the action "next" under key_action,
 * then passes it to the inherited listener.
 */
package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.user.R;

import app.ui.binding.MessageDialogBaseBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;

public class ActivityPermissionFragment extends BaseLocationFragment<DetailViewModel, MessageDialogBaseBinding> {
    public static final int defaultIndex = 0;

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_permission;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle keys are looked up as string resources, so the receiver must read them through
        // the same resources.
        binding.setClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(context.getString(R.string.page_flag), ActivityPermissionFragment.class.getSimpleName());
                bundle.putString(context.getString(R.string.key_action), "next");
                // With no listener set, the click does nothing.
                if (listener != null)
                    listener.onResult(bundle);
            }
        });
    }

}
