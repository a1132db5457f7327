package de.bravara.pvplus.ui.commons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.bravara.pvplus.R;

import unnamed.BindingInflater;
import unnamed.FragmentWebviewBinding;

/**
 * D0 does not call super.D0, so registered components get no onCreateView here.
 */
public abstract class WebViewFragment
        extends LegacyBaseFragment {

    public WebView webView;

    @Override
    public View D0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentWebviewBinding binding = (FragmentWebviewBinding) BindingInflater.inflate(inflater, R.layout.fragment_webview, container, false);
        webView = binding.webView;

        return binding.getRoot();
    }

    @Override
    public void U0() {
        super.U0();
        // The URL is loaded again on every U0, and this relies on D0 having set webView.
        webView.loadUrl(getUrl());
    }

    public abstract String getUrl();
}
