// Stand-in for Wunderlist's SlidingLayer (com.wunderlist.slidinglayer), which no registry here
// serves: a FrameLayout laid over the screen that is shown while opened and gone while closed
// (closed at first). Opening and closing happen at once, with or without animation asked for;
// when sliding is disabled, the user cannot drag it, which this stand-in never lets anyway.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    private boolean opened;
    private boolean slidingEnabled = true;

    public SlidingLayer(Context context) { this(context, null); }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setSlidingEnabled(boolean enabled) { slidingEnabled = enabled; }

    public boolean isSlidingEnabled() { return slidingEnabled; }

    public void openLayer(boolean smoothAnimation) {
        opened = true;
        setVisibility(View.VISIBLE);
    }

    public void closeLayer(boolean smoothAnimation) {
        opened = false;
        setVisibility(View.GONE);
    }

    public boolean isOpened() { return opened; }
}
