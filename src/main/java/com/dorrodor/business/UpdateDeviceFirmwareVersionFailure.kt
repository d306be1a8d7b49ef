/*
 * Failure callback for the device firmware version update; it ignores the error.
 */
package com.dorrodor.business

internal object UpdateDeviceFirmwareVersionFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
