/*
 * Binds one day cell: the day number is baseIndex plus column, and the presenter turns that number
 * into a day label and an energy label. The row binding supplies column, baseIndex and presenter
 * through the setters. The cell also observes the presenter's chart data and selected month
 * itself, so a change to either marks it dirty without the row. Every dirty bit leads to the same
 * full recompute of both texts in executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.threeten.bp.LocalDate;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter;

/**
 * One day of a month page: the day number and the energy given that day. Local fields: 0 the
 * presenter's calendar data, 1 its month. dirtyFlags bits: 0x1 data, 0x2 month, 0x4 column,
 * 0x8 baseIndex, 0x10 presenter, 0x20 full invalidation.
 */
public class ViewGeschenkeMonthCellBindingImpl extends ViewDataBinding {

    /**
     * Slot 1 of the layout's bindings.
     */
    public final TextView dayText;
    /**
     * Slot 2 of the layout's bindings.
     */
    public final TextView energyText;
    public int column;
    public int baseIndex;
    @Nullable
    public MonthTransferPresenter presenter;

    public long dirtyFlags = -1L;

    public ViewGeschenkeMonthCellBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, then the day and energy texts. No include table and no ID map are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewGeschenkeMonthCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the chart data and 1 for the selected month.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        dayText = (TextView) bindings[1];
        dayText.setTag(null);
        energyText = (TextView) bindings[2];
        energyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x20, which lies inside the 0x3F mask tested by
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this cell's own flags count, because it has no child bindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.column == variableId) {
            setColumn((Integer) variable);
        } else if (BR.baseIndex == variableId) {
            setBaseIndex((Integer) variable);
        } else if (BR.model == variableId) {
            setPresenter((MonthTransferPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setColumn(int column) {
        this.column = column;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }

    /**
     * The row calls this on every recompute, so the day number follows row and month changes.
     */
    public void setBaseIndex(int baseIndex) {
        this.baseIndex = baseIndex;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.baseIndex);
        super.requestRebind();
    }

    public void setPresenter(@Nullable MonthTransferPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                // The shift maps local field 0 to bit 0x1 and field 1 to bit 0x2.
                dirtyFlags |= 1L << localFieldId;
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
        MonthTransferPresenter presenter = this.presenter;
        // 0x3F covers all six bits, so any change redoes both texts.
        if ((dirtyFlags & 0x3FL) != 0) {
            ObservableField<EnergyTransferPresenter.EnergyData> data = presenter != null ? presenter.getChartData() : null;
            // Re-registering moves the observers to the current presenter's fields. A null
            // presenter removes both observers.
            updateRegistration(0, data);
            ObservableField<LocalDate> month = presenter != null ? presenter.getSelectedDate() : null;
            updateRegistration(1, month);
            // Example: with baseIndex -2, column 3 gives day 1 and column 0 gives day -2.
            int day = baseIndex + column;
            TextViewBindingAdapter.setText(dayText, presenter != null ? presenter.dayText(day) : null);
            // The energy text is cleared whenever the presenter's day label for this day is empty,
            // so such cells show neither label nor energy.
            TextViewBindingAdapter.setText(energyText, presenter != null && !presenter.dayText(day).isEmpty() ? presenter.energyText(day) : null);
        }
    }
}
