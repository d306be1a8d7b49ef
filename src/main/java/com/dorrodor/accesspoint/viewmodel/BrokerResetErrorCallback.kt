/*
 * Failure handler for the broker reset; its empty body sends nothing to the device.
 */
package com.dorrodor.accesspoint.viewmodel

internal object BrokerResetErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
