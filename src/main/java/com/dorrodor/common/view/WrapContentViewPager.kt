package com.dorrodor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager: ViewPager {

    var isScrollEnabled = true

    private val changePageListener = object: OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // no-op
        }

        // Re-measures so the pager height follows the newly selected page.
        override fun onPageSelected(position: Int) {
            requestLayout()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        requestLayout()
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        requestLayout()
    }

    constructor(context: Context): super(context) {
        addOnPageChangeListener(changePageListener)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        addOnPageChangeListener(changePageListener)
    }

    /**
     * While scrolling is disabled, super is never called, so swipes are neither intercepted nor
     * handled.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Uses the page child whose position is currentItem (children are not kept in page order),
     * measured with an unspecified height so it reports its natural height. The pager then takes
     * exactly that height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // current view
        children.firstOrNull { !(it.layoutParams as LayoutParams).isDecor && PAGE_POSITION.getInt(it.layoutParams) == currentItem }
            ?.let {view ->
                // measure the current page to wrap the pager height around it
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                (view.measuredHeight)
                    ?.let {viewHeight ->
                        var height = viewHeight
                        // Any negative measured height is clamped to 0.
                        if (height <= 0) {
                            height = 0
                        }
                        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                        return
                    }
            }

        // If no child holds that page yet, the parent's own height spec applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private companion object {
        // ViewPager keeps each page child's position in its LayoutParams, with no public getter.
        val PAGE_POSITION = LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
    }
}
