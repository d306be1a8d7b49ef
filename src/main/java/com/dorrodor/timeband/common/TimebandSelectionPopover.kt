package com.dorrodor.timeband.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.databinding.TimebandSelectionPopoverBinding

// The popover's centre and the views under it, in window coordinates.

fun TimebandSelectionPopoverBinding.getCenterX(): Float = root.windowLocation()[0] + root.width / 2f

fun TimebandSelectionPopoverBinding.getCenterY(): Float = root.windowLocation()[1] + root.height / 2f

/**
 * The holder of the item under the point (x, y) of the window, if any.
 */
fun RecyclerView.getViewHolder(x: Float, y: Float): RecyclerView.ViewHolder? {
    val location = windowLocation()
    return findChildViewUnder(x - location[0], y - location[1])?.let { getChildViewHolder(it) }
}

fun TimebandSelectionPopoverBinding.show(text: String, getContainer: () -> View?, viewHolder: RecyclerView.ViewHolder) {
    textView.text = text
    root.visibility = View.VISIBLE
    updatePosition(getContainer, viewHolder)
}

/**
 * Places the popover above the item of viewHolder, centred on it, inside the container that holds
 * both.
 */
fun TimebandSelectionPopoverBinding.updatePosition(getContainer: () -> View?, viewHolder: RecyclerView.ViewHolder) {
    val container = getContainer() ?: return
    val containerLocation = container.windowLocation()
    val itemLocation = viewHolder.itemView.windowLocation()
    val itemX = itemLocation[0] - containerLocation[0]
    val itemY = itemLocation[1] - containerLocation[1]
    root.visibility = View.VISIBLE
    root.x = itemX + viewHolder.itemView.width / 2f - root.width / 2f
    root.y = (itemY - root.height).toFloat()
}

fun View.windowLocation(): IntArray = IntArray(2).also { getLocationInWindow(it) }
