package com.dorrodor.utils.ui.recyclerview

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Selects the rows of a list by long-pressing one and dragging: the selection runs from the
 * long-pressed row to the row under the finger, and is made when the finger is lifted.
 */
class DragSelectionItemTouchListener(
    context: Context,
    private val listener: OnItemsSelectionListener,
    private val onTouchEventListener: OnTouchEventListener? = null
) : LongPressItemTouchListener(context) {

    private var selection: List<RecyclerView.ViewHolder> = emptyList()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchEventListener?.onTouchStarted(rv, false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchEventListener?.onTouchEnded(rv)
        }
        // The long press is recorded by the detector's timer, between two events: from then on
        // onLongPressedEvent answers false, and the recorded row takes the drag.
        val longPressed = onLongPressedEvent(rv, e) || viewHolderLongPressed != null
        if (longPressed) {
            onTouchEventListener?.onTouchStarted(rv, true)
            updateSelection(rv, e)
            // Lifted where it was long-pressed: onTouchEvent sees no more of this touch, so it
            // ends here.
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) onTouchEvent(rv, e)
        }
        return longPressed
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                onTouchEventListener?.onScrollRequired(rv, e)
                updateSelection(rv, e)
            }
            MotionEvent.ACTION_UP -> {
                onTouchEventListener?.onTouchEnded(rv)
                listener.onViewHoldersSelectionConfirmed(rv, viewHolderLongPressed, selection)
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                onTouchEventListener?.onTouchEnded(rv)
                stopSelection()
            }
        }
    }

    private fun updateSelection(rv: RecyclerView, e: MotionEvent) {
        val pressed = viewHolderLongPressed ?: return
        val view = rv.findChildViewUnder(e.x, e.y) ?: return
        val current = rv.findContainingViewHolder(view) ?: return
        val from = minOf(pressed.bindingAdapterPosition, current.bindingAdapterPosition)
        val to = maxOf(pressed.bindingAdapterPosition, current.bindingAdapterPosition)
        val newSelection = (from..to).mapNotNull { rv.findViewHolderForAdapterPosition(it) }
        val dropped = selection.filter { it !in newSelection }
        selection = newSelection
        listener.onViewHoldersSelectionChanged(rv, pressed, current, newSelection, dropped)
    }

    private fun reset() {
        selection = emptyList()
        viewHolderLongPressed = null
        viewHolderInFocus = null
    }

    /** Drops the selection under way, if any. */
    fun stopSelection() {
        if (viewHolderLongPressed != null) listener.onViewHoldersSelectionCanceled()
        reset()
    }
}
