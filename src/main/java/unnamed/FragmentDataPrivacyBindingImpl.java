/*
 * Binds a DataPrivacyViewModel to the privacy web view and the accept button. setViewModel and
 * invalidateAll set a dirty bit and ask for a rebind; executeBindings later reads and clears the
 * bits under the lock and updates only what they name. The button's listener is a ClickHandler
 * that has this binding as its listener, and onClick calls acceptPrivacy on the view model set at
 * click time.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.bravara.pvplus.jamitlabs.ui.login.dataprivacy.DataPrivacyViewModel;

/**
 * dirtyFlags bits: 0x1 view model, 0x2 full invalidation.
 */
public class FragmentDataPrivacyBindingImpl extends FragmentDataPrivacyBinding implements ClickHandler.Listener {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x2
     * at once.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener acceptClickListener;

    public FragmentDataPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root layout, 1 the web view, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public FragmentDataPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1], (Button) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyWebView.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        acceptClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 15 is taken and any other id returns false; a value that is not a
        // DataPrivacyViewModel fails the cast.
        if (15 == variableId) {
            setViewModel((DataPrivacyViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DataPrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DataPrivacyViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.acceptPrivacy();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataPrivacyViewModel viewModel = this.viewModel;
        // Bit 0x1 or 0x2 reloads the page and sets the button's visibility, while a null view
        // model leaves both views as they were. Example: a new view model after the first bind
        // leaves 0x1, so 0x1 & 0x3 is nonzero and the page reloads, but 0x1 & 0x2 is zero and the
        // listener is not set again.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            privacyWebView.loadUrl(viewModel.getPrivacyUrl());
            acceptButton.setVisibility(viewModel.isConsentRequired() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            acceptButton.setOnClickListener(acceptClickListener);
        }
    }
}
