/*
 * Holds the web view and accept button of the data-privacy layout, plus the nullable
 * DataPrivacyViewModel that a subclass binds to them. The constructor passes the binding
 * component, root and local field count on to ViewDataBinding and keeps the two views for later
 * binding.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel;

/**
 * fragment_data_privacy: the privacy page and, while consent is required, the accept button.
 */
public abstract class FragmentDataPrivacyBinding extends ViewDataBinding {
    public final WebView privacyWebView;

    public final Button acceptButton;

    @Nullable
    protected DataPrivacyViewModel viewModel;

    public FragmentDataPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView privacyWebView, Button acceptButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyWebView = privacyWebView;
        this.acceptButton = acceptButton;
    }
}
