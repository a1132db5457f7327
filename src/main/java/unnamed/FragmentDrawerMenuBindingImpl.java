/*
 * Fills a scrolling menu container with one row binding per menu item of a DrawerMenuViewModel.
 * Setting the view model sets bit 0x1 and asks for a rebind; executeBindings then empties the
 * container and inflates the rows anew from the current item list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.bravara.pvplus.R;

/**
 * dirtyFlags bits: 0x1 view model, 0x2 full invalidation. The rows are built anew when the view
 * model changes.
 */
public class FragmentDrawerMenuBindingImpl extends DrawerMenuFragmentBinding {
    public long dirtyFlags = -1L;

    @NonNull
    public final ScrollView scrollView;

    public FragmentDrawerMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the scroll view root, 1 the menu container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    public FragmentDrawerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only variable id 15 is accepted, and each row binding later gets its item under the same
        // id.
        if (15 == variableId) {
            setViewModel((DrawerMenuViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DrawerMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawerMenuViewModel viewModel = this.viewModel;
        // A rebind flagged with 0x1 or 0x2 first removes all rows, so a null view model or an
        // empty item list leaves the container empty. Example: setting a view model with three
        // items again removes the three rows and inflates three new ones.
        if ((dirtyFlags & 0x3L) != 0) {
            menuContainer.removeAllViews();
            if (viewModel != null) {
                LayoutInflater inflater = LayoutInflater.from(menuContainer.getContext());
                for (MenuItemViewModel item : viewModel.getItems()) {
                    // attachToRoot is true, so each row is added to menuContainer in item order.
                    ViewDataBinding row = DataBindingUtil.inflate(inflater, R.layout.item_menu_big, menuContainer, true);
                    row.setVariable(15, item);
                    // Each row takes the lifecycle owner this binding has at the moment the row is
                    // built.
                    row.setLifecycleOwner(getLifecycleOwner());
                    // Runs the row's bindings at once, so it shows its item right away instead of
                    // waiting for its own rebind.
                    row.executePendingBindings();
                }
            }
        }
    }
}
