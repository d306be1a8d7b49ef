/*
 * Turns any Throwable into a call to proceed(false) and discards the error itself.
 */
package com.dorrodor.addaccesspoint.viewmodel

class InstallationTypeErrorHandler(private val proceed: (success: Boolean) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        proceed(false)
    }
}
