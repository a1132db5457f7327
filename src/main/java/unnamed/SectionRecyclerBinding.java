/*
 * Binds a ChartLegendPresenter to a layout with one recycler view. Setting the presenter, or a
 * change in its observable scroll int or summary boolean, sets bits in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and reads only the presenter
 * values they call for. It re-registers observers on the presenter's current observables, then
 * pushes the adapter, scroll listener, scroll position and summary mode onto the recycler view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.bravara.pvplus.jamitlabs.utils.recyclerutils.AutoReleaseRecyclerView;

public class SectionRecyclerBinding extends ChartValueHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    // bit 0: list state, bit 1: summary state, bit 2: presenter, bit 3: full rebind
    public long dirtyFlags = -1L;

    public SectionRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one bound view, which the second constructor reads as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public SectionRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 and 1 used in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 2, (AutoReleaseRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x8 lies inside every mask executeBindings
            // tests (0xc, 0xd, 0xe), so it alone refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListStateChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSummaryStateChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onListStateChanged(ObservableInt object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the state dirty; any other id returns false and requests no
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSummaryStateChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){
        boolean variableSet = true;
        // Accepts only id 15, the same id setChartLegendPresenter notifies; any other id returns
        // false to show the variable was not handled.
        if (15 == variableId) {
            setChartLegendPresenter(
                (ChartLegendPresenter) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartLegendPresenter(
        ChartLegendPresenter chartLegendPresenter ) {
        this.chartLegendPresenter = chartLegendPresenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Clearing under the lock means a change that arrives during binding sets fresh bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt chartLegendPresenterListState = null;
        ObservableBoolean chartLegendPresenterSummaryState = null;
        int chartLegendPresenterListScrollToPosition = 0;
        boolean chartLegendPresenterSummaryBack = false;
        RecyclerView.OnScrollListener chartLegendPresenterListListner = null;
        LegendListAdapter chartLegendPresenterList = null;
        ChartLegendPresenter presenter = chartLegendPresenter;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a list-state change alone gives 0x1 & 0xc = 0, so the adapter and listener
            // are not fetched again, while 0x1 & 0xd = 1 reapplies the scroll position.
            if ((dirtyFlags & 0xcL) != 0) {
                if (presenter != null) {
                    chartLegendPresenterListListner = presenter.getScrollListener();
                    chartLegendPresenterList = presenter.getList();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    chartLegendPresenterListState = presenter != null ? presenter.getLegendScroller() : null;

                // Moves the observer for local id 0 to the current observable, or drops it when
                // null, so the previous presenter's state stops triggering rebinds.
                updateRegistration(0, chartLegendPresenterListState);


                if (chartLegendPresenterListState != null) {
                    chartLegendPresenterListScrollToPosition = chartLegendPresenterListState.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    chartLegendPresenterSummaryState = presenter != null ? presenter.getScrollState() : null;

                updateRegistration(1, chartLegendPresenterSummaryState);


                if (chartLegendPresenterSummaryState != null) {
                    chartLegendPresenterSummaryBack = chartLegendPresenterSummaryState.get();
                }
            }
        }
        // With a null presenter this clears both the adapter and the scroll listener on the
        // recycler view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(chartLegendPresenterList);
            this.recyclerView.setOnScrollListener(chartLegendPresenterListListner);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the list state is absent, the scroll position stays at its default of 0.
            RecyclerBindingAdapters.setScrollPosition(this.recyclerView, chartLegendPresenterListScrollToPosition);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapters.setSummaryMode(this.recyclerView, chartLegendPresenterSummaryBack);
        }
    }
}
