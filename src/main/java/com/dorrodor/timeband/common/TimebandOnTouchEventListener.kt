/*
 * Turns touch events from a RecyclerView grid into scroll control. A long touch disables
 * scrolling, a short touch enables it, and ending a touch enables it again. While a drag
 * continues, a pointer inside the top or bottom edge band of the grid's visible area requests a
 * scroll. The scroll control and the active flag are read through lambdas on every event, so they
 * follow the current state, and while inactive the listener ignores every event.
 */
package com.dorrodor.timeband.common

import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.dorrodor.R
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.ui.recyclerview.OnTouchEventListener

class TimebandOnTouchEventListener(
    private val allowedTopOffsetPx: Int? = null,
    private val allowedBottomOffsetPx: Int? = null,
    private val getTimebandScrollControl: () -> TimebandScrollControl?,
    private val getIsActive: () -> Boolean = { true }
) : OnTouchEventListener {

    override fun onTouchStarted(recyclerView: RecyclerView, isLong: Boolean) {
        if (!isActive()) return

        if (isLong) {
            getTimebandScrollControl()?.disableScroll()
        } else {
            getTimebandScrollControl()?.enableScroll()
        }
    }

    override fun onTouchEnded(recyclerView: RecyclerView) {
        if (!isActive()) return

        getTimebandScrollControl()?.enableScroll()
    }

    override fun onScrollRequired(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        if (!isActive()) return

        val gridBounds = Rect()
        recyclerView.getGlobalVisibleRect(gridBounds, Point())

        // An offset given to the constructor wins; otherwise the edge band size comes from a
        // dimension resource on each event.
        val topOffsetPx =
            allowedTopOffsetPx ?: SCUtils.getDimensionInPx(recyclerView.context, OFFSET_TOP_RES_ID)
        val bottomOffsetPx = allowedBottomOffsetPx
            ?: SCUtils.getDimensionInPx(recyclerView.context, OFFSET_BOTTOM_RES_ID)
        when {
            // Example: grid top at 200 px with a 48 px band, so a rawY of 230 is below 248 and
            // requests scroll with true; a pointer between the two bands requests nothing.
            motionEvent.rawY < gridBounds.top + topOffsetPx ->
                getTimebandScrollControl()?.requestScroll(true)
            motionEvent.rawY > gridBounds.bottom - bottomOffsetPx ->
                getTimebandScrollControl()?.requestScroll(false)
        }
    }

    private fun isActive(): Boolean {
        return getIsActive()
    }

    companion object {
        const val OFFSET_TOP_RES_ID = R.dimen.margin_big_big
        const val OFFSET_BOTTOM_RES_ID = R.dimen.margin_big_big
    }
}
