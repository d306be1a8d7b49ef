// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;
    public BarData() { super(new BarDataSet[0]); }
    public BarData(BarDataSet... sets) { super(sets); }
    public BarData(List<BarDataSet> sets) { super(sets); }
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float w) { barWidth = w; }
}
