// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true, drawFilled;
    private Drawable fillDrawable;
    private int fillColor;
    private float lineWidth = 2.5f, circleRadius = 8f;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean v) { drawCircles = v; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean v) { drawFilled = v; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable d) { fillDrawable = d; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int c) { fillColor = c; fillDrawable = null; }
    public float getLineWidth() { return lineWidth; }
    /**
     * No dp-to-pixel conversion here, unlike MPAndroidChart.
     */
    public void setLineWidth(float w) { lineWidth = Math.max(0.2f, Math.min(10f, w)); }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Any radius is kept as given; MPAndroidChart converts it from dp and ignores one under 1.
     */
    public void setCircleRadius(float r) { circleRadius = r; }
}
