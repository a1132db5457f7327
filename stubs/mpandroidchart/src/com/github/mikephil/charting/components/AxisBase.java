/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. What the x axis and the y axes share:
 * range, label formatter, label count, what is drawn, text colour and offset (offsets in dp).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {

    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };

    private ValueFormatter valueFormatter;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int textColor = Color.BLACK;
    private float yOffset = 5f;

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? PLAIN : valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Takes the range from the data, except for a bound set by hand. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setYOffset(float offsetDp) {
        this.yOffset = offsetDp;
    }

    public float getYOffset() {
        return yOffset;
    }
}
