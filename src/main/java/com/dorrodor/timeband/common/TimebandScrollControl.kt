package com.dorrodor.timeband.common

/**
 * Implemented by the screen that scrolls the timer profile pages, so that a drag selection can
 * stop it and scroll it when the finger nears an edge.
 */
interface TimebandScrollControl {
    fun enableScroll()
    fun disableScroll()
    fun requestScroll(isUp: Boolean)
}
