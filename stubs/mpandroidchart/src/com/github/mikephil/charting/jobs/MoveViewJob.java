/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. A deferred move of a chart's view to
 * an x value. The app calls getInstance(null, ...) to drop the references the real library keeps
 * in a pool; this stand-in keeps no pool, so that call only makes an empty job.
 */
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {

    protected final ViewPortHandler mViewPortHandler;
    protected final float xValue;
    protected final float yValue;
    protected final Transformer mTrans;
    protected final View view;

    private MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        this.mViewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.mTrans = trans;
        this.view = v;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Transformer trans, View v) {
        return new MoveViewJob(viewPortHandler, xValue, yValue, trans, v);
    }

    @Override
    public void run() {
        if (view instanceof BarLineChartBase) ((BarLineChartBase<?>) view).moveViewToX(xValue);
    }
}
