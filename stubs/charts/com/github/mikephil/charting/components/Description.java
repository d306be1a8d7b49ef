// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members the app's charts use (statistics graph, motor monitor pages).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
