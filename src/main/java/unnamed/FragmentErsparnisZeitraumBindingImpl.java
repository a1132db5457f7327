/*
 * Binds a SavingsPageViewModel to the savings page's four included row bindings, next to the bar
 * chart. The rows are contained bindings of this one: invalidateAll and hasPendingBindings reach
 * into them. executeBindings hands each row its model when the view model changed or everything
 * was invalidated, and then runs every row's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;

import de.bravara.pvplus.BR;
import de.bravara.pvplus.R;

/**
 * fragment_ersparnis_zeitraum: the savings bar chart, three value rows and the sum row of the page's
 * view model. dirtyFlags bits: 0x1 viewModel, 0x2 full invalidation.
 */
public class FragmentErsparnisZeitraumBindingImpl extends BarChartBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six binding slots: 0 the root, 1 the chart, 2 to 5 the rows. The includes sit in the
        // root view (index 0) and fill slots 2, 3, 4 and 5, the first three with the entry layout
        // and the last with the sum layout.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[]{"list_item_ersparnis_eintrag", "list_item_ersparnis_eintrag", "list_item_ersparnis_eintrag", "list_item_ersparnis_summe"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.list_item_ersparnis_eintrag, R.layout.list_item_ersparnis_eintrag, R.layout.list_item_ersparnis_eintrag, R.layout.list_item_ersparnis_summe});
        VIEW_IDS = new SparseIntArray();
        // The chart is looked up by its id R.id.chart and placed in slot 1.
        VIEW_IDS.put(R.id.chart, 1);
    }

    public final LinearLayout rootLayout;
    public final ListItemErsparnisEintragBinding producedRow;
    public final ListItemErsparnisEintragBinding communityRow;
    public final ListItemErsparnisEintragBinding energyTransferRow;
    public final ListItemErsparnisEintragBinding sumRow;

    public long dirtyFlags = -1L;

    public FragmentErsparnisZeitraumBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private FragmentErsparnisZeitraumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BarChart) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.producedRow = (ListItemErsparnisEintragBinding) bindings[2];
        // setContainedBinding makes this binding the row's container, so a row's rebind requests
        // go through this binding.
        setContainedBinding(this.producedRow);
        this.communityRow = (ListItemErsparnisEintragBinding) bindings[3];
        setContainedBinding(this.communityRow);
        this.energyTransferRow = (ListItemErsparnisEintragBinding) bindings[4];
        setContainedBinding(this.energyTransferRow);
        this.sumRow = (ListItemErsparnisEintragBinding) bindings[5];
        setContainedBinding(this.sumRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The rows are invalidated as well, so a full rebind redraws them even if their models did
        // not change.
        producedRow.invalidateAll();
        communityRow.invalidateAll();
        energyTransferRow.invalidateAll();
        sumRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here; this binding's own flags are checked
        // first, under the lock.
        return producedRow.hasPendingBindings() || communityRow.hasPendingBindings()
                || energyTransferRow.hasPendingBindings() || sumRow.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SavingsPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SavingsPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        SavingsPageViewModel viewModel = this.viewModel;
        // Bit 0x1 or 0x2 hands every row its model, and a null view model gives each row a null
        // model. Example: setViewModel after the first bind leaves 0x1, and 0x1 & 0x3 is 1, so the
        // four setModel calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            producedRow.setModel(viewModel != null ? viewModel.getProduced() : null);
            communityRow.setModel(viewModel != null ? viewModel.getCommunity() : null);
            energyTransferRow.setModel(viewModel != null ? viewModel.getEnergyTransfer() : null);
            sumRow.setModel(viewModel != null ? viewModel.getSavingGuarantee() : null);
        }
        // Runs whatever each row has pending, including the changes from the setModel calls above,
        // even when this binding had no flag set.
        executeBindingsOn(producedRow);
        executeBindingsOn(communityRow);
        executeBindingsOn(energyTransferRow);
        executeBindingsOn(sumRow);
    }
}
