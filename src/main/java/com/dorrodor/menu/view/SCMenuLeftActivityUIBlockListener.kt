package com.dorrodor.menu.view

/**
 * A left-menu screen that can keep its drawer shut.
 */
interface SCMenuLeftActivityUIBlockListener {
    fun isLeftMenuBlocked(activity: SCMenuLeftActivity): Boolean
}
