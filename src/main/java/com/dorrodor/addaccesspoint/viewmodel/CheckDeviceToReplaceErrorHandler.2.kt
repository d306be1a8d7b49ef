package com.dorrodor.addaccesspoint.viewmodel

/**
 * Any failure is dropped and the flow simply continues through proceed.
 */
internal class CheckDeviceToReplaceErrorHandler(val proceed: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        proceed()
    }
}
