package com.branetix.user.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.user.R;

import app.data.remote.api.ServerUrls;
import app.ui.binding.BaseWebViewBinding;
import app.location.permission.BaseLocationFragment;
import app.ui.callback.ClickCallback;
import app.vehicle.viewmodel.DetailViewModel;

/**
 * Shows the terms and conditions in a WebView. The back image passes this page's flag to the host,
 * which returns to the intro page.
 */
public class WebViewFragment extends BaseLocationFragment<DetailViewModel, BaseWebViewBinding> {

    @Override
    public Class<DetailViewModel> getViewModelClass() {
        return DetailViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setListener(new ClickCallback() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(context.getString(R.string.page_flag), WebViewFragment.class.getSimpleName());
                if (listener != null)
                    listener.onResult(bundle);
            }
        });
        // The progress bar shows until the page has finished loading.
        binding.setLoading(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (binding != null)
                    binding.setLoading(false);
            }
        });
        binding.webView.loadUrl(ServerUrls.of(getString(R.string.terms_and_conditions_url)));
    }
}
