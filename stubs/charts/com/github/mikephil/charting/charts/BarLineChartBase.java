// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true, scaleX = true, scaleY = true, pinchZoom, doubleTapToZoom = true;
    private boolean highlightPerDrag = true, drawGridBackground;
    protected final float[] viewPortOffsets = new float[4];

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Both axes get the range of all data sets, unlike MPAndroidChart, which gives each axis only
     * the range of the sets bound to it.
     */
    @Override protected void calcMinMax() {
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDragEnabled(boolean v) { dragEnabled = v; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean v) { scaleX = v; scaleY = v; }
    public boolean isScaleEnabled() { return scaleX || scaleY; }
    public void setScaleXEnabled(boolean v) { scaleX = v; }
    public boolean isScaleXEnabled() { return scaleX; }
    public void setScaleYEnabled(boolean v) { scaleY = v; }
    public boolean isScaleYEnabled() { return scaleY; }
    public void setPinchZoom(boolean v) { pinchZoom = v; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setDoubleTapToZoomEnabled(boolean v) { doubleTapToZoom = v; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setHighlightPerDragEnabled(boolean v) { highlightPerDrag = v; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    /**
     * Only stored here, so no grid background is ever drawn. In MPAndroidChart, true fills the
     * chart area with the grid background colour.
     */
    public void setDrawGridBackground(boolean v) { drawGridBackground = v; }
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left; viewPortOffsets[1] = top; viewPortOffsets[2] = right; viewPortOffsets[3] = bottom;
    }

    protected float px(float x) {
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        float w = getWidth() - viewPortOffsets[0] - viewPortOffsets[2];
        return viewPortOffsets[0] + (max > min ? (x - min) / (max - min) : 0f) * w;
    }

    /**
     * Every value is placed by the left axis, unlike MPAndroidChart, which places a set bound to
     * the right axis by the right axis.
     */
    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
        float h = getHeight() - viewPortOffsets[1] - viewPortOffsets[3];
        return getHeight() - viewPortOffsets[3] - (max > min ? (y - min) / (max - min) : 0f) * h;
    }

    @Override protected void drawData(Canvas canvas) {
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            if (!set.isVisible()) continue;
            paint.setColor(set.getColor());
            drawDataSet(canvas, set);
        }
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set);
}
