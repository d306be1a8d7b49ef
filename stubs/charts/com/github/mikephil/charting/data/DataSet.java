// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private String label;
    private List<Integer> colors = new ArrayList<>(Arrays.asList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true, visible = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private float xMin, xMax, yMin, yMax;

    public DataSet(List<T> entries, String label) {
        // Copies the entries, so later changes to the caller's list go unseen; MPAndroidChart
        // keeps the list itself.
        mEntries = entries == null ? new ArrayList<T>() : new ArrayList<T>(entries);
        this.label = label;
        calcMinMax();
    }

    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE; xMax = yMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
        }
    }

    public void notifyDataSetChanged() { calcMinMax(); }
    public List<T> getValues() { return mEntries; }
    public List<T> getEntries() { return mEntries; }
    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }
    public boolean addEntry(T e) { mEntries.add(e); calcMinMax(); return true; }
    public void clear() { mEntries.clear(); calcMinMax(); }
    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getColor() { return colors.get(0); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public List<Integer> getColors() { return colors; }
    public void setColor(int color) { colors = new ArrayList<>(Arrays.asList(color)); }
    /**
     * A null or empty list gives black here; MPAndroidChart keeps the list as passed.
     */
    public void setColors(List<Integer> c) { colors = c == null || c.isEmpty() ? new ArrayList<>(Arrays.asList(Color.BLACK)) : new ArrayList<>(c); }
    public void setColors(int... c) { List<Integer> l = new ArrayList<>(); for (int i : c) l.add(i); setColors(l); }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean v) { drawValues = v; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int c) { valueTextColor = c; }
    public float getValueTextSize() { return valueTextSize; }
    /**
     * Stored as given; MPAndroidChart converts it from dp to pixels.
     */
    public void setValueTextSize(float s) { valueTextSize = s; }
}
