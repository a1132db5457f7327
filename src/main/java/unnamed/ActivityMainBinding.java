/*
 * Abstract binding for the main layout that holds the views other code reaches directly: the
 * drawer root, the bottom navigation bar and the toolbar. Its constructor passes the component,
 * root and observed-field count up, then stores the views its subclass found.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * activity_main: the drawer around toolbar, navigation host and bottom menu.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;

    public final BottomNavigationView navBarBottom;

    public final Toolbar toolbar;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout,
            BottomNavigationView navBarBottom, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navBarBottom = navBarBottom;
        this.toolbar = toolbar;
    }
}
