/*
 * Web view screen that shows one of three bundled HTML asset pages, chosen by LanguageSelector.
 */
package de.bravara.pvplus.ui.details.impressum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bravara.pvplus.ui.commons.fragment.WebViewFragment;

import unnamed.LanguageSelector;

public class ImpressumFragment extends WebViewFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only delegates, so the layout and the webView field are set up by WebViewFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return String.format("file:///android_asset/%s", LanguageSelector.chooseByLanguage("ImpressumDE.html", "ImpressumIT.html", "ImpressumEN.html"));
    }
}
