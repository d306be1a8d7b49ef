package com.dorrodor.timeband.common

/**
 * A timer profile page that selects slots or days by dragging, with a popover over the selection.
 */
interface DragSelectionImplementer {
    fun interruptCurrentGesture()

    /**
     * The page scrolled from initialY to finalY during a drag: the popover follows the selection.
     */
    fun requestPopoverUpdate(isScrollingUp: Boolean, finalY: Int, initialY: Int)
}
