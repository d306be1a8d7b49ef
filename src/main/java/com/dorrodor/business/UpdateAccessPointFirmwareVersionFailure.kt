/*
 * Failure callback for the access point firmware version update; it ignores the error.
 */
package com.dorrodor.business

internal object UpdateAccessPointFirmwareVersionFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
