/*
 * Binds a course chart screen's views and ten included layouts to a CourseChartViewModel.
 * Observables on the view model and its chart settings are registered under local ids. A change
 * reaches onFieldChange(), which sets the bit with the same number in mDirtyFlags. The next
 * executeBindings() pass then re-reads only the values whose masks meet the dirty bits and pushes
 * them into views and included bindings. setViewModel() sets bit 22 and invalidateAll() sets bit
 * 23, and either one forces every observable to be re-read. mDirtyFlags is read and changed under
 * the binding's own monitor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

import de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel;

public class CourseChartBinding extends CourseChartLayoutBinding implements OnRefreshPositionListener.IntCallback {

    /**
     * These two tables tell mapBindings() which slots hold included layouts (parent slot, layout
     * names, child slots, layout resources) and which views found by id go into which slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() then assigns only bit 23.
     * Bits 0 to 21 follow the local field ids, bit 22 marks a new view model and bit 23 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 1 view, the parent of the included error layout.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Error layout from slot 16, shown from the no-connection flag and given the whole view model.
     */
    public final ErrorNoConnectionBinding mboundView00;
    /**
     * Slot 2 view, the parent of the header, the six boxes and the no-data layout; its minimum
     * height and visibility are bound.
     */
    public final ConstraintLayout mboundView1;
    /**
     * No-data layout from slot 14; it receives the icon and is shown from the token hint flag.
     */
    public final NoDataSelectedBinding mboundView100;
    /**
     * Text view in slot 4 that shows the time-period text.
     */
    public final TextView mboundView4;
    /**
     * Group in slot 5 whose visibility gets the inverse of the token hint flag.
     */
    public final Group mboundView5;
    /**
     * Slot 6 view that holds the loading indicator and is bound to the loading flag.
     */
    public final RelativeLayout mboundView6;
    /**
     * Loading indicator from slot 15, given the whole view model.
     */
    public final LoadingIndicatorBinding mboundView60;
    /**
     * Refresh listener built once in the constructor from this binding and id 1; it is attached to
     * swipeRefresh only on a full rebind.
     */
    public final SwipeRefreshLayout.OnRefreshListener mcallback1;

    static {
        // The table has 22 slots, the same count passed to mapBindings() and to the super constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 contains the error layout, which is placed in slot 16.
        sIncludes.setIncludes(1, new String[]{"error_no_connection"}, new int[]{16}, new int[]{2131492930});
        // Slot 2 contains the value header in slot 7, six course box items in slots 8 to 13 and
        // the no-data layout in slot 14, so each box gets its own slot even though the layout name
        // repeats.
        sIncludes.setIncludes(2, new String[]{"chart_value_header", "course_box_item", "course_box_item", "course_box_item", "course_box_item", "course_box_item", "course_box_item", "layout_no_data_selected"}, new int[]{7, 8, 9, 10, 11, 12, 13, 14}, new int[]{2131492898, 2131492899, 2131492899, 2131492899, 2131492899, 2131492899, 2131492899, 2131492959});
        // Slot 6 contains the loading indicator, which is placed in slot 15.
        sIncludes.setIncludes(6, new String[]{"layout_loading_indicator"}, new int[]{15}, new int[]{2131492958});
        // Views located by id instead of by binding tag are placed in slots 17 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296534, 17);
        sViewsWithIds.put(2131296927, 18);
        sViewsWithIds.put(2131296792, 19);
        sViewsWithIds.put(2131296922, 20);
        sViewsWithIds.put(2131296617, 21);
    }

    public CourseChartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills the 22 slots from root using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type its layout produces, so a layout that does not match fails
     * here with ClassCastException. Slots 1, 2, 4, 5, 6, 14, 15 and 16 go into this class's
     * fields, and the other fourteen go to the parent constructor.
     */
    public CourseChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22, (ChartValueHeaderBinding) bindings[7], (TextView) bindings[3], (CourseBoxItemBinding) bindings[11], (SwipeRefreshLayout) bindings[0], (Guideline) bindings[17], (CourseBoxItemBinding) bindings[10], (CourseBoxItemBinding) bindings[8], (CourseBoxItemBinding) bindings[13], (CombinedChart) bindings[21], (LinearLayout) bindings[19], (CourseBoxItemBinding) bindings[12], (LineChart) bindings[20], (CourseBoxItemBinding) bindings[9], (View) bindings[18]);
        // Each included binding is registered as contained in this one before any rebind, so its
        // rebind requests are handled through this parent.
        setContainedBinding(this.chartStatus);
        // Once a view located by binding tag is held in a field, its tag is cleared.
        this.valueText.setTag(null);
        setContainedBinding(this.firstBox);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.thirdBox);
        setContainedBinding(this.fifthBox);
        setContainedBinding(this.fourthBox);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView00 = (ErrorNoConnectionBinding) bindings[16];
        setContainedBinding(this.mboundView00);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView100 = (NoDataSelectedBinding) bindings[14];
        setContainedBinding(this.mboundView100);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (LoadingIndicatorBinding) bindings[15];
        setContainedBinding(this.mboundView60);
        setContainedBinding(this.secondBox);
        setContainedBinding(this.sixthBox);
        // Marks root as belonging to this binding, so a later binding lookup on the same root
        // returns this object.
        setRootTag(root);
        // The callback is created before invalidateAll() so the first full rebind attaches a non-null refresh
        // listener.
        this.mcallback1 = new OnRefreshPositionListener(this, 1);
        // Sets bit 23 and invalidates every included binding, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Pending when this binding has any dirty bit or when any of the ten included bindings reports
     * pending work. The lock covers only this binding's own flags, and the children are checked in
     * order, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.chartStatus.hasPendingBindings()) {
            return true;
        }
        if (this.fifthBox.hasPendingBindings()) {
            return true;
        }
        if (this.sixthBox.hasPendingBindings()) {
            return true;
        }
        if (this.thirdBox.hasPendingBindings()) {
            return true;
        }
        if (this.firstBox.hasPendingBindings()) {
            return true;
        }
        if (this.secondBox.hasPendingBindings()) {
            return true;
        }
        if (this.fourthBox.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView100.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView60.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView00.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and each included binding for a full rebind, then schedules a pass with
     * requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 23 is part of every mask in executeBindings(), so it alone
            // forces a complete rebind and any earlier bits are redundant.
            mDirtyFlags = 8388608L;
        }
        this.chartStatus.invalidateAll();
        this.fifthBox.invalidateAll();
        this.sixthBox.invalidateAll();
        this.thirdBox.invalidateAll();
        this.firstBox.invalidateAll();
        this.secondBox.invalidateAll();
        this.fourthBox.invalidateAll();
        this.mboundView100.invalidateAll();
        this.mboundView60.invalidateAll();
        this.mboundView00.invalidateAll();
        requestRebind();
    }

    // Maps the local field id of a changed observable to its dirty bit.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids here match the updateRegistration(id, ...) calls in executeBindings(). For example, id 2 is
        // chartSeries.getFirstEntries(), routed to onChangeFirstEntries, which sets bit 2.
        switch (localFieldId) {
            case 0 :
                return onChangeTokenHintFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThirdBox((CourseBoxItemBinding) object, fieldId);
            case 2 :
                return onChangeFirstEntries((ObservableField<ChartEntries>) object, fieldId);
            case 3 :
                return onChangeSecondEntries((ObservableField<ChartEntries>) object, fieldId);
            case 4 :
                return onChangeChartMinHeight((ObservableInt) object, fieldId);
            case 5 :
                return onChangeFourthBox((CourseBoxItemBinding) object, fieldId);
            case 6 :
                return onChangeFourthEntries((ObservableField<ChartEntries>) object, fieldId);
            case 7 :
                return onChangeFirstBox((CourseBoxItemBinding) object, fieldId);
            case 8 :
                return onChangeChartStatus((ChartValueHeaderBinding) object, fieldId);
            case 9 :
                return onChangeNoConnectionFlag((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 12 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeFifthBoxBinding((CourseBoxItemBinding) object, fieldId);
            case 14 :
                return onChangeSixthEntries((ObservableField<ChartEntries>) object, fieldId);
            case 15 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeDataLoadedFlag((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeSixthBoxBinding((CourseBoxItemBinding) object, fieldId);
            case 18 :
                return onChangeSecondBox((CourseBoxItemBinding) object, fieldId);
            case 19 :
                return onChangeThirdEntries((ObservableField<ChartEntries>) object, fieldId);
            case 20 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeFifthEntries((ObservableField<ChartEntries>) object, fieldId);
        }
        // An unknown id reports no change and leaves mDirtyFlags untouched.
        return false;
    }

    /**
     * Passes the owner to each included binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chartStatus.setLifecycleOwner(lifecycleOwner);
        this.fifthBox.setLifecycleOwner(lifecycleOwner);
        this.sixthBox.setLifecycleOwner(lifecycleOwner);
        this.thirdBox.setLifecycleOwner(lifecycleOwner);
        this.firstBox.setLifecycleOwner(lifecycleOwner);
        this.secondBox.setLifecycleOwner(lifecycleOwner);
        this.fourthBox.setLifecycleOwner(lifecycleOwner);
        this.mboundView100.setLifecycleOwner(lifecycleOwner);
        this.mboundView60.setLifecycleOwner(lifecycleOwner);
        this.mboundView00.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 15 is the only one accepted. Any other id returns false and changes nothing, and
     * a non-null value that is not a CourseChartViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        if (15 != variableId) {
            return false;
        } else {
            setViewModel((CourseChartViewModel) viewModel);
            return true;
        }
    }

    /**
     * IntCallback entry: when a view model is set, any position leads to requestCourseData(), and
     * when none is set it does nothing.
     */
    @Override
    public final void accept(int position) {
        // The field is read into a local once, so the null check and the call see the same object.
        CourseChartViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.requestCourseData();
        }
    }

    /**
     * Each onChange method reacts only to fieldId 0 and reports any other property id as no
     * change. When it does react, it ORs its own dirty bit under the lock. Bits 1, 5, 7, 8, 13, 17
     * and 18 appear in no mask in executeBindings(), so setting them only marks the binding as pending.
     */
    public final boolean onChangeChartStatus(ChartValueHeaderBinding ChartStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }

    public final boolean onChangeSixthBoxBinding(CourseBoxItemBinding SixthBoxBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    public final boolean onChangeFirstBox(CourseBoxItemBinding FirstBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    public final boolean onChangeSecondBox(CourseBoxItemBinding SecondBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        return true;
    }

    public final boolean onChangeFifthBoxBinding(CourseBoxItemBinding FifthBoxBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    public final boolean onChangeThirdBox(CourseBoxItemBinding ThirdBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeFourthBox(CourseBoxItemBinding FourthBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 3 (8) is in the mask that re-reads the second entries and calls secondBox.setEntries().
     */
    public final boolean onChangeSecondEntries(ObservableField<ChartEntries> SecondEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 14 (16384) is in the mask that re-reads the sixth entries and hands them to sixthBox.
     */
    public final boolean onChangeSixthEntries(ObservableField<ChartEntries> SixthEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Once bit 2 is set, the next pass fetches chartSeries, re-reads the first entries and passes
     * them to firstBox.
     */
    public final boolean onChangeFirstEntries(ObservableField<ChartEntries> FirstEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeThirdEntries(ObservableField<ChartEntries> ThirdEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        return true;
    }

    /**
     * Bit 21 (2097152) is in the mask that re-reads the fifth entries and hands them to fifthBox.
     */
    public final boolean onChangeFifthEntries(ObservableField<ChartEntries> FifthEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        return true;
    }

    /**
     * Bit 6 (64) is in the mask that re-reads the fourth entries and hands them to fourthBox.
     */
    public final boolean onChangeFourthEntries(ObservableField<ChartEntries> FourthEntries, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 10 (1024) leads the next pass to re-read getValueText() and set it on valueText.
     */
    public final boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Bit 12 (4096) leads the next pass to re-read the loading flag and pass it to
     * bindLoadingState() for the slot 6 view. For example, dirtyFlags of 4096 meets the outer mask
     * and the 12587008 mask, and no other setter runs.
     */
    public final boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Bit 0 (1) leads the next pass to re-read the token hint and update both the no-data layout
     * and the slot 5 group.
     */
    public final boolean onChangeTokenHintFlag(ObservableBoolean ViewModelTokenHintFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 20 (1048576) leads the next pass to re-read getLoadingMoreFlag(), which is registered
     * under id 20, and to call swipeRefresh.setRefreshing().
     */
    public final boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        return true;
    }

    /**
     * Bit 9 (512) leads the next pass to re-read the no-connection flag and show or hide the error
     * layout's root.
     */
    public final boolean onChangeNoConnectionFlag(ObservableBoolean ViewModelNoConnectionFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Bit 11 (2048) leads the next pass to re-read the icon and pass it to the no-data layout.
     */
    public final boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Bit 4 (16) leads the next pass to re-read the chart minimum height and set it on the slot 2
     * view.
     */
    public final boolean onChangeChartMinHeight(ObservableInt ViewModelChartMinHeight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 16 (65536) leads the next pass to re-read the data-loaded flag and bind the slot 2
     * view's visibility from it.
     */
    public final boolean onChangeDataLoadedFlag(ObservableBoolean ViewModelDataLoadedFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    /**
     * Bit 15 (32768) leads the next pass to re-read getTimeperiodText(), which is registered under
     * id 15, and set it on the slot 4 text view.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    // Each bit of mDirtyFlags marks a changed observable or variable; only the dirty parts are rebound.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // null for objects, false for flags and 0 for the height.
        Drawable iconDrawableValue = null;
        ChartEntries FirstBoxDataSets = null;
        ChartEntries SecondBoxDataSets = null;
        ChartEntries ThirdBoxDataSets = null;
        ChartEntries FourthBoxDataSets = null;
        ChartEntries FifthBoxDataSets = null;
        ChartEntries SixthBoxDataSets = null;
        String LabelVal = null;
        ChartLegendPresenter viewModelChart = null;
        String TitleVal = null;
        int chartMinHeightValue = 0;
        boolean tokenHintHidden = false;
        boolean loadingFlagValue = false;
        ObservableField<String> viewModelTitle = null;
        boolean tokenHintShown = false;
        boolean noConnectionShown = false;
        boolean loadingMoreValue = false;
        boolean dataLoadedValue = false;
        ObservableField<Drawable> viewModelIcon = null;
        ObservableField<String> viewModelLabel = null;
        // Read once, so every getter below uses the same view model for the whole pass.
        CourseChartViewModel viewModel = this.viewModel;
        // Skips every lookup when no value-related bit is set. For example, when only bit 1 from
        // an included box is dirty, no setter below runs and only the included bindings execute.
        if ((dirtyFlags & 16375389) != 0) {
            // Mask 12582913 is bit 0 plus bits 22 and 23, so the token hint is re-read when it
            // changed, when a new view model arrives or on a full rebind. Most inner masks follow
            // this pattern of one field bit plus bits 22 and 23.
            if ((dirtyFlags & 12582913) != 0) {
                ObservableBoolean TokenHintFlag = viewModel != null ? viewModel.getTokenHintFlag() : null;
                // Re-registers local field 0 so later changes to this flag reach onFieldChange() and set bit
                // 0.
                updateRegistration(0, TokenHintFlag);
                // With no view model the flag reads false, which gives tokenHintShown false and
                // tokenHintHidden true.
                tokenHintShown = TokenHintFlag != null ? TokenHintFlag.get() : false;
                tokenHintHidden = !tokenHintShown;
            }
            if ((dirtyFlags & 12582928) != 0) {
                ObservableInt ChartMinHeight = viewModel != null ? viewModel.getChartMinHeight() : null;
                updateRegistration(4, ChartMinHeight);
                // A missing view model or observable gives a minimum height of 0.
                chartMinHeightValue = ChartMinHeight != null ? ChartMinHeight.get() : 0;
            }
            if ((dirtyFlags & 12583424) != 0) {
                ObservableBoolean NoConnectionFlag = viewModel != null ? viewModel.getNoConnectionFlag() : null;
                updateRegistration(9, NoConnectionFlag);
                noConnectionShown = NoConnectionFlag != null ? NoConnectionFlag.get() : false;
            }
            if ((dirtyFlags & 12583936) != 0) {
                viewModelLabel = viewModel != null ? viewModel.getValueText() : null;
                // Registered under id 10, which onFieldChange() hands to onChangeLabel().
                updateRegistration(10, viewModelLabel);
                LabelVal = viewModelLabel != null ? viewModelLabel.get() : null;
            }
            if ((dirtyFlags & 12584960) != 0) {
                viewModelIcon = viewModel != null ? viewModel.getIconDrawable() : null;
                updateRegistration(11, viewModelIcon);
                iconDrawableValue = viewModelIcon != null ? viewModelIcon.get() : null;
            }
            if ((dirtyFlags & 12587008) != 0) {
                ObservableBoolean LoadingFlag = viewModel != null ? viewModel.getLoadingFlag() : null;
                updateRegistration(12, LoadingFlag);
                loadingFlagValue = LoadingFlag != null ? LoadingFlag.get() : false;
            }
            if ((dirtyFlags & 12615680) != 0) {
                viewModelTitle = viewModel != null ? viewModel.getTimeperiodText() : null;
                updateRegistration(15, viewModelTitle);
                TitleVal = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 12648448) != 0) {
                ObservableBoolean DataLoadedFlag = viewModel != null ? viewModel.getDataLoadedFlag() : null;
                updateRegistration(16, DataLoadedFlag);
                dataLoadedValue = DataLoadedFlag != null ? DataLoadedFlag.get() : false;
            }
            // The chart refresher is not observable, so it is fetched only on bits 22 and 23.
            if ((dirtyFlags & 12582912) != 0 && viewModel != null) {
                viewModelChart = viewModel.getChartRefresher();
            }
            // Mask 15220812 covers the six entry bits (2, 3, 6, 14, 19 and 21) plus bits 22 and
            // 23. chartSeries is fetched once and shared by the six lookups; only its entry fields
            // are registered, not chartSeries itself.
            if ((dirtyFlags & 15220812) != 0) {
                ChartSelection chartSeries = viewModel != null ? viewModel.getChartSettings() : null;
                if ((dirtyFlags & 12582916) != 0) {
                    ObservableField<ChartEntries> ChartFirstData = chartSeries != null ? chartSeries.getFirstEntries() : null;
                    updateRegistration(2, ChartFirstData);
                    FirstBoxDataSets = ChartFirstData != null ? ChartFirstData.get() : null;
                }
                if ((dirtyFlags & 12582920) != 0) {
                    ObservableField<ChartEntries> ChartSecondData = chartSeries != null ? chartSeries.getSecondEntries() : null;
                    updateRegistration(3, ChartSecondData);
                    SecondBoxDataSets = ChartSecondData != null ? ChartSecondData.get() : null;
                }
                if ((dirtyFlags & 12582976) != 0) {
                    ObservableField<ChartEntries> ChartFourthData = chartSeries != null ? chartSeries.getFourthEntries() : null;
                    updateRegistration(6, ChartFourthData);
                    FourthBoxDataSets = ChartFourthData != null ? ChartFourthData.get() : null;
                }
                if ((dirtyFlags & 12599296) != 0) {
                    ObservableField<ChartEntries> ChartSixthData = chartSeries != null ? chartSeries.getSixthEntries() : null;
                    updateRegistration(14, ChartSixthData);
                    SixthBoxDataSets = ChartSixthData != null ? ChartSixthData.get() : null;
                }
                if ((dirtyFlags & 13107200) != 0) {
                    ObservableField<ChartEntries> ChartThirdData = chartSeries != null ? chartSeries.getThirdEntries() : null;
                    updateRegistration(19, ChartThirdData);
                    ThirdBoxDataSets = ChartThirdData != null ? ChartThirdData.get() : null;
                }
                if ((dirtyFlags & 14680064) != 0) {
                    ObservableField<ChartEntries> ChartFifthData = chartSeries != null ? chartSeries.getFifthEntries() : null;
                    updateRegistration(21, ChartFifthData);
                    FifthBoxDataSets = ChartFifthData != null ? ChartFifthData.get() : null;
                }
            }
            if ((dirtyFlags & 13631488) != 0) {
                ObservableBoolean LoadingMoreFlag = viewModel != null ? viewModel.getLoadingMoreFlag() : null;
                updateRegistration(20, LoadingMoreFlag);
                loadingMoreValue = LoadingMoreFlag != null ? LoadingMoreFlag.get() : false;
            }
        }
        // Bits 22 and 23 alone: the legend presenter and the whole view model reach the header and
        // the error and loading layouts only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 12582912) != 0) {
            this.chartStatus.setChartLegendPresenter(viewModelChart);
            this.mboundView00.setErrorViewModel(viewModel);
            this.mboundView60.setLoadingViewModel(viewModel);
        }
        if ((dirtyFlags & 12583936) != 0) {
            TextViewBindingAdapter.setText(this.valueText, LabelVal);
        }
        if ((dirtyFlags & 12582916) != 0) {
            this.firstBox.setEntries(FirstBoxDataSets);
        }
        // Only a full rebind attaches the listener, and mcallback1 is final, so a new view model
        // keeps the same listener.
        if ((dirtyFlags & 8388608) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.mcallback1);
        }
        if ((dirtyFlags & 13631488) != 0) {
            this.swipeRefresh.setRefreshing(loadingMoreValue);
        }
        if ((dirtyFlags & 13107200) != 0) {
            this.thirdBox.setEntries(ThirdBoxDataSets);
        }
        if ((dirtyFlags & 14680064) != 0) {
            this.fifthBox.setEntries(FifthBoxDataSets);
        }
        if ((dirtyFlags & 12582976) != 0) {
            this.fourthBox.setEntries(FourthBoxDataSets);
        }
        if ((dirtyFlags & 12583424) != 0) {
            // The error layout's root is shown from the no-connection flag, which is false when
            // the view model is null.
            ViewBindings.setShown(this.mboundView00.getRoot(), noConnectionShown);
        }
        if ((dirtyFlags & 12582928) != 0) {
            this.mboundView1.setMinHeight(chartMinHeightValue);
        }
        if ((dirtyFlags & 12648448) != 0) {
            VisibilityBindings.bindVisibility(this.mboundView1, dataLoadedValue);
        }
        if ((dirtyFlags & 12584960) != 0) {
            this.mboundView100.setIcon(iconDrawableValue);
        }
        if ((dirtyFlags & 12582913) != 0) {
            // The no-data layout and the slot 5 group get opposite values from the same flag, so
            // exactly one of them is passed true.
            ViewBindings.setShown(this.mboundView100.getRoot(), tokenHintShown);
            VisibilityBindings.bindVisibility(this.mboundView5, tokenHintHidden);
        }
        if ((dirtyFlags & 12615680) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, TitleVal);
        }
        if ((dirtyFlags & 12587008) != 0) {
            VisibilityBindings.bindLoadingState(this.mboundView6, loadingFlagValue);
        }
        if ((dirtyFlags & 12582920) != 0) {
            this.secondBox.setEntries(SecondBoxDataSets);
        }
        if ((dirtyFlags & 12599296) != 0) {
            this.sixthBox.setEntries(SixthBoxDataSets);
        }
        // Each included binding runs its pending work after this binding's setters above have
        // reached it, all within one pass.
        ViewDataBinding.executeBindingsOn(this.chartStatus);
        ViewDataBinding.executeBindingsOn(this.fifthBox);
        ViewDataBinding.executeBindingsOn(this.sixthBox);
        ViewDataBinding.executeBindingsOn(this.thirdBox);
        ViewDataBinding.executeBindingsOn(this.firstBox);
        ViewDataBinding.executeBindingsOn(this.secondBox);
        ViewDataBinding.executeBindingsOn(this.fourthBox);
        ViewDataBinding.executeBindingsOn(this.mboundView100);
        ViewDataBinding.executeBindingsOn(this.mboundView60);
        ViewDataBinding.executeBindingsOn(this.mboundView00);
    }

    /**
     * The field is written before the dirty bit is set. A pass triggered by requestRebind() therefore always
     * sees the new view model. notifyPropertyChanged(15) reports the same variable id that setVariable() accepts.
     */
    public void setViewModel(CourseChartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 22 is in every mask except the listener's, so every observable is re-read and
            // re-registered against the new view model, while the refresh listener stays in place.
            this.mDirtyFlags |= 4194304L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
