/*
 * Failure handler for sending the special key; its empty body ignores errors.
 */
package com.dorrodor.accesspoint.viewmodel

internal object SendDeviceSpecialKeyErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
