package com.dorrodor.addaccesspoint.viewmodel

/**
 * The error is dropped, and only proceed is invoked.
 */
internal class CheckDeviceToReplaceErrorHandler(
    private val proceed: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The replacement proceeds even when the check fails
        proceed()
    }
}
