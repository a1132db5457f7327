/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. Draws the x labels below the content,
 * at whole x values of the visible range; subclasses may override renderAxisLabels.
 */
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity = Resources.getSystem().getDisplayMetrics().density;
    protected float mMin;
    protected float mMax;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(10f * mDensity);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** The visible x range, set by the chart before each draw. */
    public void computeAxis(float min, float max, boolean inverted) {
        mMin = min;
        mMax = max;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float step = Math.max(1f, (float) Math.ceil((mMax - mMin) / (mXAxis.getLabelCount() - 1)));
        float y = mViewPortHandler.contentBottom() + mAxisLabelPaint.getTextSize() + mXAxis.getYOffset() * mDensity;
        float[] pt = new float[2];
        for (float x = (float) Math.ceil(mMin / step) * step; x <= mMax; x += step) {
            pt[0] = x;
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            c.drawText(mXAxis.getValueFormatter().getFormattedValue(x), pt[0], y, mAxisLabelPaint);
        }
    }
}
