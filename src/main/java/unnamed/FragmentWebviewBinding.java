package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_web_view: a single WebView, which is also the root.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  public final WebView webView;

  public FragmentWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
