/*
 * Turns any Throwable into a plain proceed() call and discards the error itself.
 */
package com.dorrodor.addaccesspoint.viewmodel

class LoadAlreadyInstalledErrorHandler(private val proceed: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        proceed()
    }
}
