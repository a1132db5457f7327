/*
 * Binds one week row of the month page by working out a single base day number and handing it,
 * with each column index and the presenter, to its seven included cell bindings. The base comes
 * from the row index and the presenter's first-day offset. Setters and the month observer only set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, pushes new values into the cells when any bit is set, and then runs each cell's own
 * pending bindings, whatever its own bits were.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.threeten.bp.LocalDate;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

/**
 * One week (Monday to Sunday) of a month page: cell i shows day baseIndex + i, where baseIndex is
 * the day in the row's first column (below 1 before the month starts). Local field 0 is the
 * presenter's month. dirtyFlags bits: 0x1 month, 0x2 row, 0x4 presenter, 0x8 full invalidation.
 */
public class ViewGeschenkeMonatRowBindingImpl extends ViewDataBinding {

    /**
     * DAYS sizes the cells array, the include tables and the mapBindings slot count (DAYS + 1,
     * because slot 0 is the root).
     */
    public static final int DAYS = 7;
    public static final IncludedLayouts INCLUDES;

    static {
        // Eight binding slots: slot 0 is the root view and slots 1 to 7 hold the included cell
        // bindings.
        INCLUDES = new IncludedLayouts(DAYS + 1);
        String[] layouts = new String[DAYS];
        int[] indexes = new int[DAYS];
        int[] layoutIds = new int[DAYS];
        for (int i = 0; i < DAYS; i++) {
            layouts[i] = "view_geschenke_month_cell";
            indexes[i] = i + 1;
            layoutIds[i] = R.layout.view_geschenke_month_cell;
        }
        // The includes are registered under the root's slot 0, with column i's layout mapped to
        // slot i + 1. That is why the constructor reads cell i from bindings[i + 1].
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
    }

    public final ViewGeschenkeMonthCellBindingImpl[] cells = new ViewGeschenkeMonthCellBindingImpl[DAYS];
    public int row;
    @Nullable
    public MonthTransferPresenter presenter;

    /**
     * Starting at -1 marks every bit until the constructor's invalidateAll replaces the value with
     * 0x8.
     */
    public long dirtyFlags = -1L;

    public ViewGeschenkeMonatRowBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, DAYS + 1, INCLUDES, null));
    }

    private ViewGeschenkeMonatRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used at index 0 for the presenter's month observable.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < DAYS; i++) {
            cells[i] = (ViewGeschenkeMonthCellBindingImpl) bindings[i + 1];
            setContainedBinding(cells[i]);
        }
        setRootTag(root);
        // Marks the row and every cell, so the first executeBindings fills all seven cells.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x8, which still
            // passes the 0xF test in executeBindings.
            dirtyFlags = 0x8L;
        }
        // The cells are invalidated too, so their texts are recomputed even if this row's inputs
        // do not change.
        for (ViewGeschenkeMonthCellBindingImpl cell : cells) {
            cell.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true when either this row or any cell has pending work. A row with unchanged
            // inputs therefore still reports a rebind when a cell's observables changed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        for (ViewGeschenkeMonthCellBindingImpl cell : cells) {
            if (cell.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.row == variableId) {
            // The value is cast to Integer and unboxed. Ids other than row and model return false.
            setRow((Integer) variable);
        } else if (BR.model == variableId) {
            setPresenter((MonthTransferPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRow(int row) {
        this.row = row;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.row);
        super.requestRebind();
    }

    public void setPresenter(@Nullable MonthTransferPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the month observable (local field 0) and only a whole-value change (BR._all) mark
        // the row. Returning true lets the change schedule a rebind, so baseIndex is recomputed
        // with the presenter's offset for the new month.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter or month change that
            // arrives during binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MonthTransferPresenter presenter = this.presenter;
        if ((dirtyFlags & 0xFL) != 0) {
            ObservableField<LocalDate> month = presenter != null ? presenter.getSelectedDate() : null;
            // Moves the month observer onto the current presenter's field. With no presenter the
            // field is null and the observer is removed.
            updateRegistration(0, month);
            // Example: with row 0 and firstDayOffset 3, baseIndex is -2, so columns 0 to 6 show
            // days -2 to 4 and day 1 lands in column 3. Row 1 then gives 5. With no presenter the
            // offset is 0, so row 0 starts at day 1.
            int baseIndex = row * DAYS + 1 - (presenter != null ? presenter.firstDayOffset() : 0);
            for (int i = 0; i < DAYS; i++) {
                // Each cell setter marks that cell dirty, and executeBindingsOn below binds it in
                // this same pass.
                cells[i].setColumn(i);
                cells[i].setBaseIndex(baseIndex);
                cells[i].setPresenter(presenter);
            }
        }
        // This runs outside the dirty test, so cells whose chart data or month changed are updated
        // even when the row itself had nothing to recompute.
        for (ViewGeschenkeMonthCellBindingImpl cell : cells) {
            executeBindingsOn(cell);
        }
    }
}
