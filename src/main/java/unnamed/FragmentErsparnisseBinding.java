/*
 * Holds the ViewPager of the savings layout for a subclass to bind; the constructor passes the
 * binding component, root and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of fragment_ersparnisse: the pager of the savings periods.
 */
public abstract class FragmentErsparnisseBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    public FragmentErsparnisseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
