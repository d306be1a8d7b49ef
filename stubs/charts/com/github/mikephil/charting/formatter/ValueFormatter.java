// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}
