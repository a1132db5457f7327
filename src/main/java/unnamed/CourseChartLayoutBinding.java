/*
 * Holds the views of the course chart screen as final fields, each set once by the constructor,
 * plus the viewModel variable: a subclass sets it through setViewModel and getViewModel reads it
 * back. The six value boxes and the legend header are nested bindings, so their content is driven
 * through their own variables, such as setEntries on each box, rather than by setting their views
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;

import de.bravara.pvplus.jamitlabs.ui.course.CourseChartViewModel;

/**
 * Binding of fragment_course_chart: the two charts, the legend header, the six value boxes and the
 * swipe-to-refresh root (variable viewModel).
 */
public abstract class CourseChartLayoutBinding extends ViewDataBinding {

    /**
     * A nested binding whose list is reached as chartStatus.recyclerView.
     */
    public final ChartValueHeaderBinding chartStatus;
    public final TextView valueText;
    public final CourseBoxItemBinding fourthBox;
    public final SwipeRefreshLayout swipeRefresh;
    public final Guideline guideline;
    public final CourseBoxItemBinding thirdBox;
    public final CourseBoxItemBinding firstBox;
    public final CourseBoxItemBinding sixthBox;
    /**
     * The lower chart is a combined chart, able to show bars and lines together, while the upper
     * one is a plain line chart.
     */
    public final CombinedChart lowerChart;
    public final LinearLayout periodLayout;
    public final CourseBoxItemBinding fifthBox;
    public final LineChart upperChart;
    public final CourseBoxItemBinding secondBox;
    public final View upperChartDivider;

    protected CourseChartViewModel viewModel;

    /**
     * The arguments come in the order the subclass passes them, not the order on screen. Swapping
     * two boxes of the same type would still compile, so this order must match the subclass call
     * exactly.
     */
    protected CourseChartLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ChartValueHeaderBinding chartStatus, TextView valueText, CourseBoxItemBinding fourthBox,
            SwipeRefreshLayout swipeRefresh, Guideline guideline, CourseBoxItemBinding thirdBox,
            CourseBoxItemBinding firstBox, CourseBoxItemBinding sixthBox, CombinedChart lowerChart,
            LinearLayout periodLayout, CourseBoxItemBinding fifthBox, LineChart upperChart,
            CourseBoxItemBinding secondBox, View upperChartDivider) {
        super(bindingComponent, root, localFieldCount);
        this.chartStatus = chartStatus;
        this.valueText = valueText;
        this.fourthBox = fourthBox;
        this.swipeRefresh = swipeRefresh;
        this.guideline = guideline;
        this.thirdBox = thirdBox;
        this.firstBox = firstBox;
        this.sixthBox = sixthBox;
        this.lowerChart = lowerChart;
        this.periodLayout = periodLayout;
        this.fifthBox = fifthBox;
        this.upperChart = upperChart;
        this.secondBox = secondBox;
        this.upperChartDivider = upperChartDivider;
    }

    public CourseChartViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CourseChartViewModel viewModel);
}
