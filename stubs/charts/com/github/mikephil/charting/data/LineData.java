// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() { super(new LineDataSet[0]); }
    public LineData(LineDataSet... sets) { super(sets); }
    public LineData(List<LineDataSet> sets) { super(sets); }
}
