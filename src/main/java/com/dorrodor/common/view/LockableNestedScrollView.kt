/*
 * A NestedScrollView whose scrolling is turned off by setting isScrollable to false. While it is
 * off, it takes no touches from its children and refuses a new touch-down.
 */
package com.dorrodor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    var isScrollable: Boolean = true

    // While locked, a gesture cannot start because the initial touch-down is refused
    override fun onTouchEvent(ev: MotionEvent) = when (ev.action) {
        // Only the touch-down is gated, so later events of a gesture begun before locking still
        // reach the superclass.
        MotionEvent.ACTION_DOWN -> isScrollable && super.onTouchEvent(ev)
        else -> super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While locked, child views keep getting every touch.
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
