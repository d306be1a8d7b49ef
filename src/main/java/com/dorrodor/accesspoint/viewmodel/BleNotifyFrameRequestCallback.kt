/*
 * A callback for the notify-frame request that does nothing when invoked.
 */
package com.dorrodor.accesspoint.viewmodel

object BleNotifyFrameRequestCallback : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
