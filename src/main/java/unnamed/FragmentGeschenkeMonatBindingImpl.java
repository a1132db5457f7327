/*
 * Binds a MonthTransferPresenter to a month page: a heading with the month name and six included
 * row bindings. The presenter's selected-date observable is registered as local field 0, so a date
 * change sets bit 0x1 and the next executeBindings rewrites the heading. A new presenter or a full
 * invalidation also gives each row its index and the presenter, and every rebind then runs the
 * rows' own pending bindings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.threeten.bp.LocalDate;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

/**
 * Local field 0 is the presenter's month. dirtyFlags bits: 0x1 month, 0x2 presenter, 0x4 full
 * invalidation.
 */
public class FragmentGeschenkeMonatBindingImpl extends FragmentGeschenkeMonatBinding {

    public static final int ROWS = 6;
    public static final IncludedLayouts INCLUDES;

    static {
        // ROWS + 2 slots: 0 the root, 1 the heading, 2 to 7 the rows, all included in the root
        // view (index 0).
        INCLUDES = new IncludedLayouts(ROWS + 2);
        String[] layouts = new String[ROWS];
        int[] indexes = new int[ROWS];
        int[] layoutIds = new int[ROWS];
        for (int i = 0; i < ROWS; i++) {
            layouts[i] = "view_geschenke_monat_row";
            indexes[i] = i + 2;
            layoutIds[i] = R.layout.view_geschenke_monat_row;
        }
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
    }

    public final ViewGeschenkeMonatRowBindingImpl[] rows = new ViewGeschenkeMonatRowBindingImpl[ROWS];

    public long dirtyFlags = -1L;

    public FragmentGeschenkeMonatBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, ROWS + 2, INCLUDES, null));
    }

    private FragmentGeschenkeMonatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the selected-date observable.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        monthText.setTag(null);
        for (int i = 0; i < ROWS; i++) {
            rows[i] = (ViewGeschenkeMonatRowBindingImpl) bindings[i + 2];
            // Row i comes from slot i + 2 and becomes a contained binding of this one.
            setContainedBinding(rows[i]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        for (ViewGeschenkeMonatRowBindingImpl row : rows) {
            row.invalidateAll();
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
        for (ViewGeschenkeMonatRowBindingImpl row : rows) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The presenter arrives under the variable id BR.model.
        if (BR.model == variableId) {
            setPresenter((MonthTransferPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable MonthTransferPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the date observable sets bit 0x1; other changes return
        // false.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MonthTransferPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<LocalDate> month = presenter != null ? presenter.getSelectedDate() : null;
            updateRegistration(0, month);
            // The text comes from getMonthName, not from the observable's value; the observable
            // only signals when to read the name again.
            TextViewBindingAdapter.setText(monthText, presenter != null ? presenter.getMonthName() : null);
        }
        // Rows are reset only for 0x2 or 0x4. Example: a date change alone leaves 0x1, and 0x1 &
        // 0x6 is 0, so the rows keep their presenter and index and only run what they have
        // pending.
        if ((dirtyFlags & 0x6L) != 0) {
            for (int i = 0; i < ROWS; i++) {
                rows[i].setRow(i);
                rows[i].setPresenter(presenter);
            }
        }
        for (ViewGeschenkeMonatRowBindingImpl row : rows) {
            executeBindingsOn(row);
        }
    }
}
