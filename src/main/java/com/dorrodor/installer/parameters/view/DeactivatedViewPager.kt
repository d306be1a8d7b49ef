package com.dorrodor.installer.parameters.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager whose pages change only from code (tabs, buttons): swiping does nothing unless
 * scrollEnabled is set.
 */
class DeactivatedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /** When true the pager swipes as a plain ViewPager does; false (the default) ignores touches. */
    var scrollEnabled: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = scrollEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)
}
