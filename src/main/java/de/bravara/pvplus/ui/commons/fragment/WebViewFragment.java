package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import de.bravara.pvplus.R;

import unnamed.FragmentWebviewBinding;

/**
 * onCreateView does not call super.onCreateView, so registered components get no onCreateView here.
 */
public abstract class WebViewFragment
        extends LegacyBaseFragment {

    public WebView webView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentWebviewBinding binding = (FragmentWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        webView = binding.webView;

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is loaded again on every onResume, and this relies on onCreateView having set webView.
        webView.loadUrl(getUrl());
    }

    public abstract String getUrl();
}
