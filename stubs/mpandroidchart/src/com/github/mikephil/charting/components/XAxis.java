/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only), which no
 * registry here serves; only the members the app calls. The x axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
