// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private float xMin, xMax, yMin, yMax;

    /**
     * Copies the list, so later changes to the caller's list go unseen; MPAndroidChart keeps that
     * list.
     */
    public ChartData(List<T> sets) { mDataSets = sets == null ? new ArrayList<T>() : new ArrayList<T>(sets); notifyDataChanged(); }

    @SafeVarargs
    public ChartData(T... sets) { this(Arrays.asList(sets)); }

    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE; xMax = yMax = -Float.MAX_VALUE;
        for (T s : mDataSets) {
            s.calcMinMax();
            if (s.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, s.getXMin()); xMax = Math.max(xMax, s.getXMax());
            yMin = Math.min(yMin, s.getYMin()); yMax = Math.max(yMax, s.getYMax());
        }
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    /**
     * An index out of range throws; MPAndroidChart returns null.
     */
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public void addDataSet(T set) { mDataSets.add(set); notifyDataChanged(); }
    public int getEntryCount() { int n = 0; for (T s : mDataSets) n += s.getEntryCount(); return n; }
    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
    public void setDrawValues(boolean v) { for (T s : mDataSets) s.setDrawValues(v); }
}
