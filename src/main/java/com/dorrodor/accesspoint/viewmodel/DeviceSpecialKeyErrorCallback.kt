/*
 * Failure handler for the special-key request; its empty body ignores the error.
 */
package com.dorrodor.accesspoint.viewmodel

internal object DeviceSpecialKeyErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
