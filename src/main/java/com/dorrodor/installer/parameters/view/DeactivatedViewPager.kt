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

    /** In a scrolling parent (no height given) the pager is as tall as its tallest page, which the parent scrolls. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val height = (0 until childCount).maxOfOrNull { getChildAt(it).apply { measure(widthMeasureSpec, unspecified) }.measuredHeight } ?: 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
