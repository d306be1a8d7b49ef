package com.dorrodor.utils.ui.recyclerview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the touches of a drag selection: when it starts (long or not), ends, and reaches an
 * edge of the list, where the list may have to scroll.
 */
interface OnTouchEventListener {
    fun onTouchStarted(recyclerView: RecyclerView, isLong: Boolean)

    fun onTouchEnded(recyclerView: RecyclerView)

    fun onScrollRequired(recyclerView: RecyclerView, motionEvent: MotionEvent)
}
