// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    private XAxisPosition position = XAxisPosition.TOP;
    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition p) { position = p; }
}
