/*
 * A framework ScrollView that can be locked through isScrollable. While locked, it refuses to
 * intercept, so children keep their touches, and it refuses a touch-down, so no drag can start.
 */
package com.dorrodor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    var isScrollable: Boolean = true

    // While locked, a gesture cannot start because the initial touch-down is refused
    override fun onTouchEvent(ev: MotionEvent?) = when(ev?.action) {
        // A null event falls through to the else branch and is passed to the superclass unchanged.
        MotionEvent.ACTION_DOWN -> {
            isScrollable && super.onTouchEvent(ev)
        }
        else -> {
            super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
