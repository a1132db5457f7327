/*
 * Data-binding base class holding two ImageView references of one layout; the constructor passes
 * the binding component, root view and local field count up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageViewsBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public TwoImageViewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
