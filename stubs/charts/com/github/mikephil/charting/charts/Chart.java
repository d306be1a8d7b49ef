// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
// A plain View: it keeps its data, axes and settings and draws the data sets as polylines (line
// charts) or columns (bar charts) inside the axis range, or the no-data text when it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true, highlightPerTap = true, dragDeceleration = true;
    protected final float[] extraOffsets = new float[4];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return mData; }
    public void setData(T data) {
        mData = data;
        if (data != null) { data.notifyDataChanged(); mXAxis.calculate(data.getXMin(), data.getXMax()); calcMinMax(); }
        invalidate();
    }
    protected void calcMinMax() { }
    public void clear() { mData = null; invalidate(); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    public Description getDescription() { return description; }
    public void setDescription(Description d) { description = d; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return mXAxis; }
    public void setNoDataText(String text) { noDataText = text; }
    public String getNoDataText() { return noDataText; }
    /**
     * Chart only stores these three flags; in MPAndroidChart they switch its touch handling
     * (dragging, highlighting per tap, fling).
     */
    public void setTouchEnabled(boolean v) { touchEnabled = v; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setHighlightPerTapEnabled(boolean v) { highlightPerTap = v; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setDragDecelerationEnabled(boolean v) { dragDeceleration = v; }
    public boolean isDragDecelerationEnabled() { return dragDeceleration; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }
    public float getXChartMin() { return mXAxis.getAxisMinimum(); }
    public float getXChartMax() { return mXAxis.getAxisMaximum(); }
    public float getYMin() { return mData == null ? 0f : mData.getYMin(); }
    public float getYMax() { return mData == null ? 0f : mData.getYMax(); }

    /** Animations end at once here: the chart is redrawn in its final state. */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            // Drawn with the shared chart paint, whose default alignment is left, so the text
            // starts at the centre; MPAndroidChart centres it.
            if (noDataText != null && !noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
