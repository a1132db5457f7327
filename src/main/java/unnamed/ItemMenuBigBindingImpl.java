/*
 * Binds a drawer entry to a MenuItemViewModel. Its visible flag, expanded state and arrow icon are
 * observed as local fields 0 to 2, so a change to any of them sets the matching low dirty bit and
 * triggers a rebind. executeBindings updates only the views whose bits are set, and taps on the
 * entry row reach handleSelection through a ClickHandler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.R;

/**
 * dirtyFlags bits: 0x1 visible, 0x2 expanded state, 0x4 arrow icon, 0x8 view model, 0x10 full
 * invalidation.
 */
public class ItemMenuBigBindingImpl extends ItemMenuBigBinding implements ClickHandler.Listener {
    /**
     * -1 until the constructor's invalidateAll sets 0x10, so the first executeBindings runs every
     * block.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener entryClickListener;

    public ItemMenuBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: index 0 is the root layout and 1 to 6 are the views passed to the base
        // constructor; there are no included layouts or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    public ItemMenuBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuEntry.setTag(null);
        this.menuIcon.setTag(null);
        this.menuTitle.setTag(null);
        this.menuSubtitle.setTag(null);
        this.expandIcon.setTag(null);
        this.subItems.setTag(null);
        setRootTag(root);
        entryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        if (15 == variableId) {
            setViewModel((MenuItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the field dirty, and the bit
        // set is the local id; e.g. a change of expanded state (local 1) sets 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MenuItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.handleSelection();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItemViewModel viewModel = this.viewModel;
        ObservableBoolean visible = viewModel != null ? viewModel.getVisible() : null;
        ObservableBoolean expanded = viewModel != null ? viewModel.getExpandedState() : null;
        ObservableInt icon = viewModel != null ? viewModel.getIcon() : null;
        // Registration runs on every pass, so a new model's observables replace the old ones under
        // the same local ids; null unregisters.
        updateRegistration(0, visible);
        updateRegistration(1, expanded);
        updateRegistration(2, icon);
        MainMenuItem menuItem = viewModel != null ? viewModel.getMenuItem() : null;
        // 0x18 covers a new view model or a full invalidation; only then is the static part
        // rebuilt, and never when the model or its menu item is null.
        if ((dirtyFlags & 0x18L) != 0 && menuItem != null) {
            menuTitle.setText(menuItem.getTitleRes());
            Integer subtitleRes = menuItem.getSubtitleRes();
            menuSubtitle.setVisibility(subtitleRes != null ? View.VISIBLE : View.GONE);
            if (subtitleRes != null) {
                menuSubtitle.setText(subtitleRes);
            }
            Integer iconRes = menuItem.getIconRes();
            if (iconRes != null) {
                menuIcon.setImageResource(iconRes);
            } else {
                menuIcon.setImageDrawable(null);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
            if (params != null) {
                params.bottomMargin = menuItem.getAddMarginBottom() ? rootLayout.getResources().getDimensionPixelSize(R.dimen.drawer_group_margin) : 0;
            }
            // Child rows are rebuilt from scratch: the old ones are removed, then one
            // item_menu_small row per child is inflated, attached and bound at once with variable
            // 15.
            subItems.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(subItems.getContext());
            for (ChildItemViewModel child : viewModel.getItems().getList()) {
                ViewDataBinding row = DataBindingUtil.inflate(inflater, R.layout.item_menu_small, subItems, true);
                row.setVariable(15, child);
                row.executePendingBindings();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Mask 0x19 adds the visible bit 0x1; with no model or no visible flag the entry is
            // shown.
            rootLayout.setVisibility(visible == null || visible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // hasChildren is read, not observed, so it changes the views only when this block
            // runs. E.g. an entry with children and expanded false keeps the arrow but hides the
            // sub-items.
            boolean hasChildren = viewModel != null && viewModel.getHasChildren().get();
            expandIcon.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
            subItems.setVisibility(hasChildren && expanded != null && expanded.get() ? View.VISIBLE : View.GONE);
        }
        // Mask 0x1c adds the icon bit 0x4; without an icon observable the arrow keeps its previous
        // image.
        if ((dirtyFlags & 0x1cL) != 0 && icon != null) {
            expandIcon.setImageResource(icon.get());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set once, on full invalidation; the listener reads the view model at tap time.
            menuEntry.setOnClickListener(entryClickListener);
        }
    }
}
