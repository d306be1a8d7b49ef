package com.dorrodor.timeband.edit_timeband

/**
 * A page of the timer profile editor, redrawn when the profile changes under it (an import, a
 * cleared profile).
 */
interface TimerProfileBaseFragment {
    fun refreshUI()
}
