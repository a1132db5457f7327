/*
 * Base binding of a drawer menu entry. The constructor receives the mapped views and exposes them
 * as final fields, and the view model is kept in a protected field that the implementation sets
 * and reads when it rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * item_menu_big: a drawer entry with icon, title, subtitle, expand arrow and its sub-entries.
 */
public abstract class ItemMenuBigBinding extends ViewDataBinding {
    public final LinearLayout menuEntry;

    public final ImageView menuIcon;

    public final TextView menuTitle;

    public final TextView menuSubtitle;

    public final ImageView expandIcon;

    public final LinearLayout subItems;

    /**
     * Null until a model is set; the implementation then ignores clicks and leaves the entry's
     * texts and sub-items untouched.
     */
    @Nullable
    protected MenuItemViewModel viewModel;

    public ItemMenuBigBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout menuEntry,
            ImageView menuIcon, TextView menuTitle, TextView menuSubtitle, ImageView expandIcon,
            LinearLayout subItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuEntry = menuEntry;
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
        this.menuSubtitle = menuSubtitle;
        this.expandIcon = expandIcon;
        this.subItems = subItems;
    }
}
