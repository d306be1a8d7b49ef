/*
 * Wraps DrawerLayout so that touch handling can be switched off while the drawer on the chosen
 * side is hidden. Both touch methods return false without reaching DrawerLayout while isBlocked
 * returns true and the drawer at gravity isn't visible. Once that drawer shows, events pass
 * through so it can still be closed. isLeft picks START or END for gravity.
 */
package com.dorrodor.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class BlockableDrawerLayout : DrawerLayout {

    var isBlocked: () -> Boolean = { false } // by default is always false

    var isLeft: Boolean = true // by default is true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isBlocked() && !isDrawerVisible(gravity)) {
            false
        } else {
            // Anything thrown while the parent decides is swallowed, and the event counts as not
            // intercepted.
            try {
                super.onInterceptTouchEvent(ev)
            } catch (throwable: Throwable) {
                false
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isBlocked() && !isDrawerVisible(gravity)) {
            false
        } else super.onTouchEvent(ev)
    }

    val gravity: Int
        get() {
            return if (isLeft) {
                GravityCompat.START
            } else {
                GravityCompat.END
            }
        }
}
