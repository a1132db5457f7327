/*
 * Binds a year view: a root FrameLayout holds a LinearLayout of four included rows and a TextView
 * with the year of the presenter's selected date. Pending changes gather as bits in mDirtyFlags,
 * guarded by synchronized(this). setPresenter, field-change callbacks and invalidateAll set bits
 * and request a rebind, and executeBindings consumes them. Each pass derives the year text, gives
 * each row its starting month and the presenter, then runs the rows' own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.geschenke.EnergyTransferPresenter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class GeschenkeBinding extends GeschenkeBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout yearsContainer;
    public final ViewGeschenkeJahrRowBinding firstRow;
    public final ViewGeschenkeJahrRowBinding fourthRow;
    public final ViewGeschenkeJahrRowBinding secondRow;
    public final ViewGeschenkeJahrRowBinding thirdRow;
    public final FrameLayout mboundView0;
    public final TextView mboundView2;
    /**
     * Bits of pending work: 0x1 means the observed selected-date field changed, 0x2 means the
     * presenter was replaced and 0x4 means everything needs binding. It starts at -1, so every bit
     * is set.
     */
    public long mDirtyFlags = -1;

    public GeschenkeBinding(DataBindingComponent component, View view) {
        // mapBindings collects 7 views in the order the other constructor reads them: 0 is the
        // root, 1 the row container, 2 the year text, and 3 to 6 the included rows.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public GeschenkeBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the number of observable-field slots, matching the single slot 0 used by
        // updateRegistration.
        super(component, view, 1);
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag(null);
        yearsContainer = (LinearLayout) objects[1];
        yearsContainer.setTag(null);
        firstRow = (ViewGeschenkeJahrRowBinding) objects[3];
        setContainedBinding(firstRow);
        secondRow = (ViewGeschenkeJahrRowBinding) objects[4];
        setContainedBinding(secondRow);
        thirdRow = (ViewGeschenkeJahrRowBinding) objects[5];
        setContainedBinding(thirdRow);
        fourthRow = (ViewGeschenkeJahrRowBinding) objects[6];
        setContainedBinding(fourthRow);
        mboundView2 = (TextView) objects[2];
        mboundView2.setTag(null);

        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings sets months, presenter and text.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked first; pending work in any of the four rows also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstRow.hasPendingBindings())
            return true;
        if (secondRow.hasPendingBindings())
            return true;
        if (thirdRow.hasPendingBindings())
            return true;
        if (fourthRow.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing is enough, because bit 4 alone makes the masks 7, 6
            // and 4 in executeBindings all nonzero.
            mDirtyFlags = 4;
        }
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        fourthRow.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field: the presenter's selected-date ObservableField,
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onItemChanged((ObservableField<LocalDate>) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(ObservableField<LocalDate> localDateFlow, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1; other field ids are reported as
            // unhandled.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included row receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        fourthRow.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change arriving
            // during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnergyTransferPresenter presenter = mPresenter;
        ObservableField<LocalDate> selectedDateFlow = null;
        String selectedDateText = null;

        // Mask 7 is any of the three bits, so a presenter change (2) or a date change (1) alone
        // still recomputes the year text.
        long dirtyFlagMask = dirtyFlags & 7;
        if (dirtyFlagMask != 0) {
            if (presenter != null) {
                selectedDateFlow = presenter.getSelectedDate();
            }
            // The registration is renewed on each pass so that the binding follows the current
            // presenter's field; with no presenter it passes null and the text stays null.
            updateRegistration(0, selectedDateFlow);
            LocalDate selectedDate = selectedDateFlow != null ? selectedDateFlow.get() : null;

            if (selectedDate != null) {
                // The pattern yyyy keeps only the year of the date.
                selectedDateText = selectedDate.format(DateTimeFormatter.ofPattern("yyyy"));
            }
        }


        // Months are constants, so they are set only on a full rebind (bit 4).
        if ((dirtyFlags & 4) != 0) {
            // Each row starts at the first month of its quarter
            this.firstRow.setMonth(1);

            this.secondRow.setMonth(4);

            this.thirdRow.setMonth(7);

            this.fourthRow.setMonth(10);


        }
        // Mask 6 covers a presenter change (2) and a full rebind (4), but not a change to the date
        // alone.
        if ((dirtyFlags & 6) != 0) {

            this.firstRow.setPresenter(presenter);

            this.secondRow.setPresenter(presenter);

            this.thirdRow.setPresenter(presenter);

            this.fourthRow.setPresenter(presenter);


        }
        if (dirtyFlagMask != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, selectedDateText);
        }

        // The rows run their pending bindings after receiving month and presenter, so they use the
        // new values in this same pass.
        ViewDataBinding.executeBindingsOn(firstRow);
        ViewDataBinding.executeBindingsOn(secondRow);
        ViewDataBinding.executeBindingsOn(thirdRow);
        ViewDataBinding.executeBindingsOn(fourthRow);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 10 is the presenter's variable id, the same id setPresenter passes to
        // notifyPropertyChanged; any other id returns false as unhandled.
        if (10 == variableId) {
            setPresenter((EnergyTransferPresenter) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(EnergyTransferPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    static {
        // The size 7 matches the mapBindings count; the includes registered under index 1, the row
        // container, fill binding indices 3 to 6 with the four row layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"view_geschenke_jahr_row", "view_geschenke_jahr_row", "view_geschenke_jahr_row", "view_geschenke_jahr_row"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.view_geschenke_jahr_row, R.layout.view_geschenke_jahr_row, R.layout.view_geschenke_jahr_row, R.layout.view_geschenke_jahr_row});
        sViewsWithIds = null;
    }
}
