/*
 * Binds one month cell of the year page, whose label and enabled state come from the presenter for
 * a month number. The cell observes the presenter's selected date. While the presenter or that
 * date is missing, or the month lies outside 1 to 12, the label is cleared and the cell disabled.
 * A tap is passed to the presenter as a month choice. The listener is attached only on full
 * invalidation, but it reads presenter and month when clicked, so later setter calls need no
 * re-attach.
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
 * One month of a year page: its German name, enabled once the month has begun; a tap opens the
 * month. Local field 0 is the presenter's selected date. dirtyFlags bits: 0x1 selected date,
 * 0x2 month, 0x4 presenter, 0x8 full invalidation.
 */
public class ViewGeschenkeYearCellBindingImpl extends ViewDataBinding {

    public final TextView monthText;
    public int month;
    @Nullable
    public EnergyTransferPresenter presenter;

    public long dirtyFlags = -1L;

    /**
     * Reads this.presenter and month at click time. The tap is ignored while there is no presenter
     * or no selected date.
     */
    public final View.OnClickListener clickListener = view -> {
        EnergyTransferPresenter presenter = this.presenter;
        if (presenter != null && presenter.getSelectedDate().get() != null) {
            presenter.selectMonth(month);
        }
    };

    public ViewGeschenkeYearCellBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // A single slot: the layout's root is itself the month text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewGeschenkeYearCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the selected-date observable.
        super(bindingComponent, root, 1);
        monthText = (TextView) bindings[0];
        monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        // The month value is cast to Integer and unboxed. Ids other than month and model return
        // false.
        if (BR.month == variableId) {
            setMonth((Integer) variable);
        } else if (BR.model == variableId) {
            setPresenter((EnergyTransferPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setMonth(int month) {
        this.month = month;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }

    public void setPresenter(@Nullable EnergyTransferPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of the selected date (local field 0) marks the cell.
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
        EnergyTransferPresenter presenter = this.presenter;
        // Any of the four bits recomputes label and enabled state.
        if ((dirtyFlags & 0xFL) != 0) {
            ObservableField<LocalDate> selectedDate = presenter != null ? presenter.getSelectedDate() : null;
            updateRegistration(0, selectedDate);
            // A non-null selectedDate implies a presenter. The range check means, for example,
            // that month 0 or 13 gets no label and stays disabled.
            boolean known = selectedDate != null && selectedDate.get() != null && month >= 1 && month <= 12;
            TextViewBindingAdapter.setText(monthText, known ? presenter.getMonthName(month) : null);
            // The && short-circuits, so isMonthAvailable is only asked about a known month 1 to
            // 12.
            monthText.setEnabled(known && presenter.isMonthAvailable(month));
        }
        // Only full invalidation (0x8), as set by invalidateAll in the constructor, attaches the
        // listener; setter bits do not.
        if ((dirtyFlags & 0x8L) != 0) {
            monthText.setOnClickListener(clickListener);
        }
    }
}
