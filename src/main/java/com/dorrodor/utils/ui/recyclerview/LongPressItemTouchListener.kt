/*
 * Detects long presses on RecyclerView items. Touch events passed to onLongPressedEvent go to a
 * GestureDetector, and the holder under the finger is stored as the one in focus. When the
 * detector fires onLongPress, that holder becomes viewHolderLongPressed. While it is set,
 * onLongPressedEvent returns false at once, so a subclass must clear it before another press can
 * be detected.
 */
package com.dorrodor.utils.ui.recyclerview

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

abstract class LongPressItemTouchListener(context: Context) : RecyclerView.SimpleOnItemTouchListener() {
    private val gestureDetector: GestureDetector
    protected var viewHolderInFocus: RecyclerView.ViewHolder? = null
    protected var viewHolderLongPressed: RecyclerView.ViewHolder? = null
    init {
        gestureDetector = GestureDetector(context, LongPressGestureListener())
        gestureDetector.setIsLongpressEnabled(true)
    }
    inner class LongPressGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }
        override fun onLongPress(e: MotionEvent) {
            if (viewHolderInFocus != null) {
                viewHolderLongPressed = viewHolderInFocus
            }
        }
    }

    open fun onLongPressedEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (viewHolderLongPressed != null) {
            return false
        }
        val view = rv.findChildViewUnder(e.x, e.y) ?: return false
        // The holder is stored after the detector sees the event. The long press fires later from
        // the detector's timer, so by then the holder is already in focus.
        gestureDetector.onTouchEvent(e)
        viewHolderInFocus = rv.findContainingViewHolder(view)
        return viewHolderLongPressed != null
    }
}
