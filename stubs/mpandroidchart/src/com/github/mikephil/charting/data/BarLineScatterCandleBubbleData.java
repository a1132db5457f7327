/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. Base of the chart data: a list of
 * data sets and their extremes.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public BarLineScatterCandleBubbleData(List<T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** Lowest y of the sets on this axis, or of all sets when none is on it. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : setsOn(axis)) min = Math.min(min, set.getYMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    /** Highest y of the sets on this axis, or of all sets when none is on it. */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : setsOn(axis)) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    private List<T> setsOn(YAxis.AxisDependency axis) {
        List<T> on = new ArrayList<>();
        List<T> filled = new ArrayList<>();
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            filled.add(set);
            if (set.getAxisDependency() == axis) on.add(set);
        }
        return on.isEmpty() ? filled : on;
    }
}
