/*
 * Abstract data binding for the no-data hint layout: it exposes the layout's icon view as a final
 * field and keeps the icon variable in a protected field, and subclasses implement setIcon to
 * store and apply it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_no_data_selected: the hint shown while every series is hidden (variable icon).
 */
public abstract class NoDataSelectedBinding extends ViewDataBinding {

  public final ImageView noDataIcon;

  protected Drawable mIcon;

  protected NoDataSelectedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView noDataIcon) {
    super(bindingComponent, root, localFieldCount);
    this.noDataIcon = noDataIcon;
  }

  public abstract void setIcon(Drawable icon);
}
