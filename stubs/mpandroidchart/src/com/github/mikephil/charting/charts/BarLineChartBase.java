/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. Base of the chart views: a plain View
 * that holds the data, the axes and a visible x window (all data unless
 * setVisibleXRangeMaximum narrows it), scrolls that window when dragged and draws plainly: bars,
 * polylines, y labels and grid lines, and the x labels through its XAxisRenderer.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends a plain View, unlike MPAndroidChart, whose Chart base is a ViewGroup with a legend, a
 * description and value highlighting; none of these exist here.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends View {

    private T mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.GRAY;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private OnChartGestureListener mGestureListener;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowestVisibleX;
    private float mLastTouchX;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10f * mDensity);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        calcMinMax();
        mLowestVisibleX = clampLowestX(mLowestVisibleX);
        invalidate();
    }

    /** Drops the data; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    /** Not in MPAndroidChart; the getter lets Kotlin callers assign chart.xAxisRenderer. */
    public XAxisRenderer getXAxisRenderer() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    /**
     * Takes effect at once by clamping the window's left edge, whereas MPAndroidChart sets a
     * minimum x scale on its viewport handler.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        mLowestVisibleX = clampLowestX(mLowestVisibleX);
        invalidate();
    }

    public float getVisibleXRange() {
        return Math.min(mVisibleXRangeMaximum, getXChartMax() - getXChartMin());
    }

    public float getLowestVisibleX() {
        return mLowestVisibleX;
    }

    public float getHighestVisibleX() {
        return mLowestVisibleX + getVisibleXRange();
    }

    /** Scrolls so that xValue is the left edge of the visible window. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = clampLowestX(xValue);
        invalidate();
    }

    /** Scrolls so that xValue is the centre of the visible window; y is not scrolled. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        moveViewToX(xValue - getVisibleXRange() / 2f);
    }

    /** The bar data to draw, if any; bars widen the x range by half a bar on each side. */
    protected BarData barDataToDraw() {
        return null;
    }

    private float clampLowestX(float x) {
        return Math.max(getXChartMin(), Math.min(x, getXChartMax() - getVisibleXRange()));
    }

    private void calcMinMax() {
        if (mData == null) return;
        BarData bars = barDataToDraw();
        float half = bars == null ? 0f : bars.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                float width = mViewPortHandler.contentWidth();
                if (dX != 0f && width > 0f) {
                    moveViewToX(mLowestVisibleX - dX / width * getVisibleXRange());
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dX, 0f);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!mNoDataText.isEmpty()) {
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        calcMinMax();
        float pad = 8f * mDensity;
        float labels = 40f * mDensity;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(
                outside(mAxisLeft) ? labels : pad, pad,
                outside(mAxisRight) ? labels : pad,
                mXAxis.isDrawLabelsEnabled() ? 2.5f * mPaint.getTextSize() : pad);
        float range = getVisibleXRange();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(mLowestVisibleX, range,
                    axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mPaint);
        }
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        BarData bars = barDataToDraw();
        float barWidth = bars == null ? 0.85f : bars.getBarWidth();
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            mPaint.setColor(set.getColor());
            Transformer trans = getTransformer(set.getAxisDependency());
            if (set instanceof IBarDataSet) drawBars(canvas, set, trans, barWidth);
            else drawLine(canvas, set, trans);
        }
        canvas.restore();
        mXAxisRenderer.computeAxis(mLowestVisibleX, mLowestVisibleX + range, false);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    private static boolean outside(YAxis axis) {
        return axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private void drawBars(Canvas canvas, IBarLineScatterCandleBubbleDataSet<? extends Entry> set,
                          Transformer trans, float barWidth) {
        mPaint.setStyle(Paint.Style.FILL);
        float[] pts = new float[4];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[0] = e.getX() - barWidth / 2f;
            pts[1] = e.getY();
            pts[2] = e.getX() + barWidth / 2f;
            pts[3] = 0f;
            trans.pointValuesToPixel(pts);
            canvas.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), mPaint);
        }
    }

    /**
     * Draws only the polyline; MPAndroidChart's line data sets draw a circle at each entry by
     * default.
     */
    private void drawLine(Canvas canvas, IBarLineScatterCandleBubbleDataSet<? extends Entry> set, Transformer trans) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f * mDensity);
        mPath.reset();
        float[] pt = new float[2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY();
            trans.pointValuesToPixel(pt);
            if (i == 0) mPath.moveTo(pt[0], pt[1]);
            else mPath.lineTo(pt[0], pt[1]);
        }
        canvas.drawPath(mPath, mPaint);
        mPaint.setStrokeWidth(0f);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Axis line, grid lines and labelCount labels spread evenly from the axis minimum to maximum. */
    private void drawYAxis(Canvas canvas, YAxis axis) {
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(edge, mViewPortHandler.contentTop(), edge, mViewPortHandler.contentBottom(), mPaint);
        }
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textX = edge + (left == inside ? 4f : -4f) * mDensity;
        Transformer trans = getTransformer(axis.getAxisDependency());
        // The labels always fall at even steps that include both ends, for example 0, 20, 40, 60,
        // 80 and 100 for six labels over 0 to 100. MPAndroidChart does this only when force is
        // set, and otherwise picks rounded steps.
        int count = axis.getLabelCount();
        float[] pt = new float[2];
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
            pt[0] = mLowestVisibleX;
            pt[1] = value;
            trans.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), textX,
                        pt[1] + mPaint.getTextSize() / 3f + axis.getYOffset() * mDensity, mPaint);
            }
        }
    }
}
