/*
 * Binds a dashboard layout to its view model. The views and three included child bindings are
 * located once from the inflated root, and each observable the model exposes is watched and mapped
 * to one bit of mDirtyFlags. onFieldChange, setViewModel and invalidateAll only set bits and ask
 * for a rebind. executeBindings then takes and clears the bits under the object lock, re-reads
 * just the affected values, applies them to the views and finally runs the child bindings. Toggle
 * clicks and swipe-to-refresh come back through onClick and accept, which forward to the view
 * model when one is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.bravara.pvplus.R;
import de.bravara.pvplus.jamitlabs.ui.dashboard.DashboardViewModel;
import de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower.DashboardFlower;
import de.bravara.pvplus.ui.commons.view.CustomToggleButton;

import java.util.List;

public class DashboardFragmentBinding extends DashboardBindingBase implements ClickHandler.Listener, OnRefreshPositionListener.IntCallback {
    /**
     * Records, per slot of the bindings array, which layouts are included inside that view and
     * which slots receive their bindings; filled once in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots for the views that mapBindings locates by id rather than by tag, here
     * slots 12 and 13.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Included child binding from slot 10; it gets the view model when bit 2048 or 4096 is dirty,
     * and it is executed at the end of every executeBindings pass.
     */
    public final LoadingIndicatorBinding mboundView01;

    /**
     * Included child binding from slot 11; its root is shown only while the no-connection flag is
     * true.
     */
    public final ErrorNoConnectionBinding mboundView1;

    /**
     * View from slot 0; its refresh listener is attached on a full invalidation and its spinner
     * follows the refreshing flag.
     */
    public final SwipeRefreshLayout mboundView11;

    public final ConstraintLayout mboundView2;

    /**
     * Scroll container from slot 2, visible exactly when the no-connection flag is false.
     */
    public final NestedScrollView mboundView3;

    /**
     * Group from slot 7 whose visibility is the inverse of the model's group-hidden flag.
     */
    public final Group mboundView5;

    public final View.OnClickListener mcallback3;

    public final SwipeRefreshLayout.OnRefreshListener mcallback4;

    public final View.OnClickListener mcallback5;

    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 1 to 1024 belong
     * to the observables with field ids 0 to 10 (bit = 1 << id), 2048 means a new view model and
     * 4096 a full rebind. Example: a title change on field 6 sets 64 = 1 << 6.
     */
    public long mDirtyFlags;

    static {
        // Fourteen slots cover every mapped view, from slot 0 up to the id-located views at 12 and
        // 13.
        ViewDataBinding.IncludedLayouts includeTable = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = includeTable;
        // The view in slot 1 contains two includes whose bindings land in slots 10 and 11; the
        // view in slot 3 contains one include landing in slot 9.
        includeTable.setIncludes(1, new String[]{"layout_loading_indicator", "error_no_connection"}, new int[]{10, 11}, new int[]{R.layout.layout_loading_indicator, R.layout.error_no_connection});
        includeTable.setIncludes(3, new String[]{"dashboard_top_percent_values"}, new int[]{9}, new int[]{R.layout.dashboard_top_percent_values});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.filterLayout, 12);
        sparseIntArray.put(R.id.middlBarrier, 13);
    }

    public DashboardFragmentBinding(DataBindingComponent ensureBindingComponentIsNotNull, View root) {
        // mapBindings walks the root once and fills a 14-element array indexed by the slots above;
        // the other constructor only casts and stores its entries.
        this(ensureBindingComponentIsNotNull, root, ViewDataBinding.mapBindings(ensureBindingComponentIsNotNull, root, 14, includedLayouts, viewsWithIds));
    }

    public DashboardFragmentBinding(DataBindingComponent androidDataBindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields, matching ids 0 to 10 used by onFieldChange and
        // updateRegistration. The other arguments are slots for the base class views: 12 and 13
        // from the id table, 3 for the top layout, 6 for the flower, 4 and 5 for the toggles, 9
        // for the included percent values and 8 for the title.
        super(androidDataBindingComponent, root, 11, (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[3], (DashboardFlower) bindings[6], (View) bindings[13], (CustomToggleButton) bindings[4], (CustomToggleButton) bindings[5], (PercentValuesBinding) bindings[9], (TextView) bindings[8]);
        // Every bit starts set; invalidateAll at the end of the constructor replaces the value
        // with 4096 alone, which still selects every update step in executeBindings.
        this.mDirtyFlags = -1L;
        this.topLayout.setTag(null);
        this.dashboardFlower.setTag(null);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.mboundView11 = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView2 = constraintLayout;
        constraintLayout.setTag(null);
        LoadingIndicatorBinding loadingIndicatorBinding = (LoadingIndicatorBinding) bindings[10];
        this.mboundView01 = loadingIndicatorBinding;
        setContainedBinding(loadingIndicatorBinding);
        ErrorNoConnectionBinding errorNoConnectionBinding = (ErrorNoConnectionBinding) bindings[11];
        this.mboundView1 = errorNoConnectionBinding;
        setContainedBinding(errorNoConnectionBinding);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[2];
        this.mboundView3 = nestedScrollView;
        nestedScrollView.setTag(null);
        Group group = (Group) bindings[7];
        this.mboundView5 = group;
        group.setTag(null);
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        setContainedBinding(this.percentValues);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Callback ids drive onClick and accept: 3 selects the second toggle (false), 2 the
        // first toggle (true), and 1 refreshes. They must exist before invalidateAll, because the
        // first bind attaches them.
        this.mcallback3 = new ClickHandler(this, 3);
        this.mcallback4 = new OnRefreshPositionListener(this, 1);
        this.mcallback5 = new ClickHandler(this, 2);
        // Marks everything dirty, invalidates the three children and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are read under the lock; the child checks run after the lock is released, and
        // any child with work makes this whole binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.percentValues.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return this.mboundView1.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 4096 is part of every update mask in executeBindings, so
            // this single bit forces a complete rebind.
            this.mDirtyFlags = 4096L;
        }
        this.percentValues.invalidateAll();
        this.mboundView01.invalidateAll();
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int changedPropertyId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // casts to the type registered in that slot and sets its dirty bit, while unknown ids
        // return false and report no change.
        switch (localFieldId) {
            case 0:
                return onChangeFlowerData((FlowerData) object, changedPropertyId);
            case 1:
                return onChangeTodayValues((ObservableField) object, changedPropertyId);
            case 2:
                return onChangeNowValues((ObservableField) object, changedPropertyId);
            case 3:
                return onChangeShowConsumptionInfoIcon((ObservableBoolean) object, changedPropertyId);
            case 4:
                return onChangeToggleState((ObservableBoolean) object, changedPropertyId);
            case 5:
                return onChangeMinHeight((ObservableInt) object, changedPropertyId);
            case 6:
                return onChangeTitle((ObservableField) object, changedPropertyId);
            case 7:
                return onChangeShowNoConnection((ObservableBoolean) object, changedPropertyId);
            case 8:
                return onChangePercentValues((PercentValuesBinding) object, changedPropertyId);
            case 9:
                return onChangeGroupHidden((ObservableBoolean) object, changedPropertyId);
            case 10:
                return onChangeRefreshing((ObservableBoolean) object, changedPropertyId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed down so the three child bindings observe with the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.percentValues.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // 15 is the only variable id accepted; any other id returns false without touching the
        // object.
        if (15 != variableId) {
            return false;
        }
        // An object under id 15 that is not a DashboardViewModel fails here with
        // ClassCastException.
        setViewModel((DashboardViewModel) obj);
        return true;
    }

    @Override // OnRefreshPositionListener.IntCallback
    public final void accept(int callbackId) {
        // callbackId is ignored because the only listener of this kind here is created with id 1;
        // nothing happens while no view model is set.
        DashboardActions dashboardActions = this.viewModel;
        boolean viewModelSet = dashboardActions != null;
        if (viewModelSet) {
            dashboardActions.refresh();
        }
    }

    public final boolean onChangePercentValues(PercentValuesBinding percentValuesBinding, int localFieldId) {
        // The second argument carries changedPropertyId from onFieldChange; only 0, a change of
        // the whole object, sets bit 256. No mask in executeBindings tests 256, so the bit's
        // effect is to make hasPendingBindings true and cause a pass, which ends by running the
        // percent values child.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeFlowerData(FlowerData flowerData, int localFieldId) {
        // Bit 1 selects the flower data step, whose value is handed to the percent values child.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeNowValues(ObservableField<List<NowValue>> field, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTodayValues(ObservableField<List<TodayValue>> field, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeGroupHidden(ObservableBoolean observableBoolean, int localFieldId) {
        // Bit 512 reaches only the group visibility step in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // ClickHandler.Listener
    public final void onClick(int callbackId, View clickedView) {
        // Dispatches on the id given to ClickHandler: 2 and 3 both end in selectToggle, any other
        // id is ignored, and a null viewModel makes either call a no-op.
        boolean viewModelSet = true;
        if (callbackId != 2) {
            if (callbackId == 3) {
                DashboardActions dashboardActions = this.viewModel;
                if (dashboardActions == null) {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    dashboardActions.selectToggle(false);
                    return;
                }
                return;
            }
            return;
        }
        DashboardActions dashboardActions2 = this.viewModel;
        if (dashboardActions2 == null) {
            viewModelSet = false;
        }
        if (viewModelSet) {
            dashboardActions2.selectToggle(true);
        }
    }

    public final boolean onChangeToggleState(ObservableBoolean observableBoolean, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeRefreshing(ObservableBoolean observableBoolean, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onChangeShowNoConnection(ObservableBoolean observableBoolean, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeMinHeight(ObservableInt observableInt, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeShowConsumptionInfoIcon(ObservableBoolean observableBoolean, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeTitle(ObservableField<String> field, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public void setViewModel(DashboardViewModel model) {
        // The field is written before the bit so the next pass reads the new model. Bit 2048 is in
        // every model-reading mask, so all observables are fetched again from the new model and
        // re-registered.
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardViewModel model = this.viewModel;
        boolean toggleState;
        boolean toggleStateInverted;
        boolean showNoConnection;
        boolean scrollVisible;
        boolean refreshing;
        boolean groupVisible;
        FlowerData flowerData;
        List<TodayValue> todayValues;
        int minHeight;
        List<NowValue> nowValues;
        ObservableBoolean showConsumptionInfoIcon;
        String title;
        // 0x1eff is every bit except 256; when none is set, all locals keep the defaults from the
        // final else branch.
        if ((dirtyFlags & 0x1effL) != 0L) {
            // Each step tests its own bit together with 2048 and 4096, here 0x1801 = 4096 | 2048 |
            // 1. Example: with only bit 16 set, the toggle step runs and this one is skipped,
            // leaving flowerData null; the percent values update below uses the same mask, so that
            // null is never applied.
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (model != null) {
                    flowerData = model.getFlowerData();
                } else {
                    flowerData = null;
                }
                // Moves the listener for slot 0 to the current object, so its later changes arrive
                // at onFieldChange with id 0; a null object clears the registration.
                updateRegistration(0, flowerData);
            } else {
                flowerData = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<List<TodayValue>> todayValuesField;
                if (model != null) {
                    todayValuesField = model.getTodayValues();
                } else {
                    todayValuesField = null;
                }
                updateRegistration(1, todayValuesField);
                if (todayValuesField != null) {
                    todayValues = todayValuesField.get();
                } else {
                    todayValues = null;
                }
            } else {
                todayValues = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<List<NowValue>> nowValuesField;
                if (model != null) {
                    nowValuesField = model.getNowValues();
                } else {
                    nowValuesField = null;
                }
                updateRegistration(2, nowValuesField);
                if (nowValuesField != null) {
                    nowValues = nowValuesField.get();
                } else {
                    nowValues = null;
                }
            } else {
                nowValues = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                if (model != null) {
                    showConsumptionInfoIcon = model.getShowConsumptionInfoIcon();
                } else {
                    showConsumptionInfoIcon = null;
                }
                updateRegistration(3, showConsumptionInfoIcon);
                if (showConsumptionInfoIcon != null) {
                    // The value is read but not kept; the flower receives the ObservableBoolean
                    // itself.
                    showConsumptionInfoIcon.get();
                }
            } else {
                showConsumptionInfoIcon = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableBoolean toggleStateField;
                if (model != null) {
                    toggleStateField = model.getToggleState();
                } else {
                    toggleStateField = null;
                }
                updateRegistration(4, toggleStateField);
                if (toggleStateField != null) {
                    toggleState = toggleStateField.get();
                } else {
                    toggleState = false;
                }
                // With no model or field, toggleState is false, so the second toggle becomes the
                // checked one.
                toggleStateInverted = !toggleState;
            } else {
                toggleState = false;
                toggleStateInverted = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableInt minHeightField;
                if (model != null) {
                    minHeightField = model.getMinHeight();
                } else {
                    minHeightField = null;
                }
                updateRegistration(5, minHeightField);
                if (minHeightField != null) {
                    minHeight = minHeightField.get();
                } else {
                    minHeight = 0;
                }
            } else {
                minHeight = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableBoolean noConnectionField;
                if (model != null) {
                    noConnectionField = model.getShowNoConnection();
                } else {
                    noConnectionField = null;
                }
                updateRegistration(7, noConnectionField);
                if (noConnectionField != null) {
                    showNoConnection = noConnectionField.get();
                } else {
                    showNoConnection = false;
                }
                // With no model the flag falls back to false, so the scroll view shows and the
                // error include hides.
                scrollVisible = !showNoConnection;
            } else {
                showNoConnection = false;
                scrollVisible = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableBoolean groupHiddenField;
                if (model != null) {
                    groupHiddenField = model.getGroupHidden();
                } else {
                    groupHiddenField = null;
                }
                updateRegistration(9, groupHiddenField);
                // A missing field counts as not hidden, so the group is made visible.
                groupVisible = !(groupHiddenField != null ? groupHiddenField.get() : false);
            } else {
                groupVisible = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableBoolean refreshingField;
                if (model != null) {
                    refreshingField = model.getRefreshing();
                } else {
                    refreshingField = null;
                }
                updateRegistration(10, refreshingField);
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            groupVisible = false;
            todayValues = null;
            showConsumptionInfoIcon = null;
            toggleState = false;
            toggleStateInverted = false;
            flowerData = null;
            title = null;
            showNoConnection = false;
            scrollVisible = false;
            minHeight = 0;
            nowValues = null;
        }
        // Apply steps reuse the masks of the read steps, so a default left by a skipped read step
        // never reaches a view.
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.topLayout.setMinHeight(minHeight);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.dashboardFlower.setNowValues(nowValues);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.dashboardFlower.setTodayValues(todayValues);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.dashboardFlower.setShowConsumptionInfoIcon(showConsumptionInfoIcon);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.dashboardFlower.setNowMode(toggleState);
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, toggleState);
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, toggleStateInverted);
            // setActivated exists from API 11, so older builds get only the checked state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstToggle.setActivated(toggleState);
                this.secondToggle.setActivated(toggleStateInverted);
            }
        }
        // Only a full invalidation sets 4096, so the listeners are attached on the first pass and
        // not again on a model change.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.mboundView11.setOnRefreshListener(this.mcallback4);
            this.firstToggle.setOnClickListener(this.mcallback5);
            this.secondToggle.setOnClickListener(this.mcallback3);
        }
        if ((0x1c00L & dirtyFlags) != 0L) {
            this.mboundView11.setRefreshing(refreshing);
        }
        // The included loading and error layouts receive the same model whenever it is replaced or
        // everything is invalidated.
        if ((0x1800L & dirtyFlags) != 0L) {
            this.mboundView01.setViewModel(model);
            this.mboundView1.setViewModel(model);
        }
        if ((0x1880L & dirtyFlags) != 0L) {
            // The error include and the scroll view get opposite values of the same flag, so only
            // one of them is asked to be visible.
            IncludeVisibilityBindings.setVisible(this.mboundView1.getRoot(), showNoConnection);
            LayoutVisibilityBindings.setVisible(this.mboundView3, scrollVisible);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            LayoutVisibilityBindings.setGroupVisible(this.mboundView5, groupVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            this.percentValues.setFlowerData(flowerData);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Children run on every pass, even when none of this binding's own steps fired, so their
        // pending changes are flushed here.
        ViewDataBinding.executeBindingsOn(this.percentValues);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
}
