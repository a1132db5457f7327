package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of fragment_zeitraum_pager: the period pager, which is the layout's root.
 */
public abstract class ZeitraumPagerBinding extends ViewDataBinding {

  public final ViewPager viewPager;

  protected ZeitraumPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
  }
}
