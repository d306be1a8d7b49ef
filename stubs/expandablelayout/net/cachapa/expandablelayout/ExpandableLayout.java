// Stand-in for cachapa's ExpandableLayout (net.cachapa.expandablelayout), which no registry here
// serves: a FrameLayout that shows its children when expanded and is gone when collapsed
// (collapsed at first). Changes happen at once, with or without animation asked for.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public interface OnExpansionUpdateListener { void onExpansionUpdate(float expansionFraction, int state); }

    public static final int COLLAPSED = 0, COLLAPSING = 1, EXPANDING = 2, EXPANDED = 3;

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) { this(context, null); }
    public ExpandableLayout(Context context, AttributeSet attrs) { super(context, attrs); setVisibility(View.GONE); }

    public boolean isExpanded() { return expanded; }
    public void expand() { expand(true); }
    public void expand(boolean animate) { setExpanded(true, animate); }
    public void collapse() { collapse(true); }
    public void collapse(boolean animate) { setExpanded(false, animate); }
    public void toggle() { toggle(true); }
    public void toggle(boolean animate) { setExpanded(!expanded, animate); }
    public void setExpanded(boolean expand) { setExpanded(expand, true); }

    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? View.VISIBLE : View.GONE);
        if (listener != null) listener.onExpansionUpdate(expand ? 1f : 0f, expand ? EXPANDED : COLLAPSED);
    }

    public float getExpansion() { return expanded ? 1f : 0f; }
    public int getState() { return expanded ? EXPANDED : COLLAPSED; }
    public void setOnExpansionUpdateListener(OnExpansionUpdateListener l) { listener = l; }
}
