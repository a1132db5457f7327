/*
 * Binds a GeschenkeViewModel to the gifts screen. Four observables of the view model drive the
 * title, the energy text, the loading indicator and the month and year buttons. updateRegistration
 * listens to each observable, and onFieldChange turns a change of one into its own dirty bit.
 * executeBindings updates only the views whose bit is set, or all of them when the view model
 * changed or everything was invalidated. The two button listeners call the view model held at
 * click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;
import de.bravara.pvplus.ui.geschenke.GeschenkeViewModel;

/**
 * Local fields: 0 title, 1 energyText, 2 loading, 3 mode. dirtyFlags bits: 0x1..0x8 those fields,
 * 0x10 viewModel, 0x20 full invalidation.
 */
public class FragmentGeschenkeBindingImpl extends FragmentGeschenkeBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The pager is looked up by its id and goes to slot 6; slots 1 to 5 hold the other views
        // and slot 0 the root.
        VIEW_IDS.put(R.id.viewPager, 6);
    }

    public long dirtyFlags = -1L;

    // The month button shows the month of the selected date, the year button its year.
    public final View.OnClickListener monthClickListener = view -> {
        GeschenkeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The current date is read at each click and handed to selectMonth with the button's
            // context; without a view model the click does nothing.
            viewModel.selectMonth(view.getContext(), viewModel.getDate().get());
        }
    };

    public final View.OnClickListener yearClickListener = view -> {
        GeschenkeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.selectYear(view.getContext());
        }
    };

    public FragmentGeschenkeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private FragmentGeschenkeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observables registered in executeBindings under ids
        // 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3],
                (Button) bindings[4], (Button) bindings[5], (ViewPager) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.energyText.setTag(null);
        this.loadingIndicator.setTag(null);
        this.monthButton.setTag(null);
        this.yearButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((GeschenkeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GeschenkeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) of local fields 0 to 3 are taken; anything else
        // returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Each field id maps to one bit. Example: loading is field 2, so its change sets 1 <<
            // 2 = 0x4, and the next rebind updates only the indicator.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeschenkeViewModel viewModel = this.viewModel;
        // Bit 0x10 (view model) or 0x20 (full) forces every observable to be read and registered
        // again.
        boolean all = (dirtyFlags & 0x30L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.getTitle() : null;
            // Moves the listener for field 0 to the title observable of the current view model, or
            // drops it when there is none, so changes to a previous view model's title no longer
            // mark this binding.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(titleText, title != null ? title.get() : null);
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            ObservableField<String> energy = viewModel != null ? viewModel.getEnergyText() : null;
            updateRegistration(1, energy);
            TextViewBindingAdapter.setText(energyText, energy != null ? energy.get() : null);
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(2, loading);
            // A missing view model, a missing observable or a false value each hide the indicator.
            loadingIndicator.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            ObservableField<GeschenkeViewModel.Period> mode = viewModel != null ? viewModel.getMode() : null;
            updateRegistration(3, mode);
            GeschenkeViewModel.Period period = mode != null ? mode.get() : null;
            // The button for the period already shown is disabled. Example: MONTH disables the
            // month button and enables the year button, and a null period enables both.
            monthButton.setEnabled(period != GeschenkeViewModel.Period.MONTH);
            yearButton.setEnabled(period != GeschenkeViewModel.Period.YEAR);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are set only on a full rebind; they read this.viewModel when clicked,
            // so a new view model needs no new listener.
            monthButton.setOnClickListener(monthClickListener);
            yearButton.setOnClickListener(yearClickListener);
        }
    }
}
