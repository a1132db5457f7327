/*
 * Abstract binding that keeps the drawer's menuContainer, fixed at construction, and a nullable
 * view model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * fragment_drawer_menu: one row per drawer entry in menuContainer.
 */
public abstract class DrawerMenuFragmentBinding extends ViewDataBinding {
    public final LinearLayout menuContainer;

    /**
     * Protected and nullable, with no setter here; it stays null until a subclass assigns it.
     */
    @Nullable
    protected DrawerMenuViewModel viewModel;

    public DrawerMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout menuContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuContainer = menuContainer;
    }
}
