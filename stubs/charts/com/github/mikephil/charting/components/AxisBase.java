// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true, drawAxisLine = true, granularityEnabled, forceLabels;
    private boolean customMin, customMax;
    private float granularity = 1f, axisMinimum, axisMaximum;
    private int labelCount = 6;

    /**
     * Null until one is set, unlike MPAndroidChart, which supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean v) { drawGridLines = v; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean v) { drawAxisLine = v; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean v) { granularityEnabled = v; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float v) { granularity = v; granularityEnabled = true; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); forceLabels = false; }
    public void setLabelCount(int count, boolean force) { setLabelCount(count); forceLabels = force; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public boolean isAxisMinCustom() { return customMin; }
    public boolean isAxisMaxCustom() { return customMax; }
    public void resetAxisMinimum() { customMin = false; }
    public void resetAxisMaximum() { customMax = false; }

    /** The range the chart draws: custom limits where set, else the data's. */
    public void calculate(float dataMin, float dataMax) {
        // No spacing and no widening of a flat range: data from 3 to 3 gives 3..3, where
        // MPAndroidChart widens it to 2..4.
        if (!customMin) axisMinimum = dataMin;
        if (!customMax) axisMaximum = dataMax;
    }
}
