/*
 * Binds a row of three included cell layouts. Setting month or presenter marks a dirty bit and
 * requests a rebind, and executeBindings then passes consecutive months and the shared presenter
 * to the cells and runs their pending bindings. Invalidation and pending checks reach into the
 * cells too, so the row counts as pending while any cell does.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter;

/**
 * The row's cells show the months month, month + 1 and month + 2. dirtyFlags bits: 0x1 month,
 * 0x2 presenter, 0x4 full invalidation.
 */
public class ViewGeschenkeJahrRowBindingImpl extends ViewGeschenkeJahrRowBinding {

    public static final IncludedLayouts INCLUDES;

    static {
        // Four slots: index 0 is the row's root, and indices 1 to 3 hold the three included cell
        // bindings, which the constructor reads back from the mapped array.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"view_geschenke_year_cell", "view_geschenke_year_cell", "view_geschenke_year_cell"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_geschenke_year_cell, R.layout.view_geschenke_year_cell, R.layout.view_geschenke_year_cell});
    }

    public final ViewGeschenkeYearCellBindingImpl[] cells;

    /**
     * Starts at -1 so every bit is set until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ViewGeschenkeJahrRowBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private ViewGeschenkeJahrRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        cells = new ViewGeschenkeYearCellBindingImpl[3];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (ViewGeschenkeYearCellBindingImpl) bindings[i + 1];
            // Registering each cell as contained means a rebind that the cell requests is
            // forwarded to this row.
            setContainedBinding(cells[i]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        for (ViewGeschenkeYearCellBindingImpl cell : cells) {
            cell.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        for (ViewGeschenkeYearCellBindingImpl cell : cells) {
            if (cell.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.month sets the month, and the presenter arrives under the id BR.model; any other id
        // is rejected with false.
        if (BR.month == variableId) {
            setMonth((Integer) variable);
        } else if (BR.model == variableId) {
            setPresenter((EnergyTransferPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMonth(int month) {
        this.mMonth = month;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable EnergyTransferPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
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
        // Any of the three bits reruns the cell setup; for example, month 4 gives the cells 4, 5
        // and 6, and all three get the same presenter.
        if ((dirtyFlags & 0x7L) != 0) {
            for (int i = 0; i < cells.length; i++) {
                cells[i].setMonth(mMonth + i);
                cells[i].setPresenter(mPresenter);
            }
        }
        // Runs the cells' own pending bindings on every pass, whether or not a row bit was dirty.
        for (ViewGeschenkeYearCellBindingImpl cell : cells) {
            executeBindingsOn(cell);
        }
    }
}
