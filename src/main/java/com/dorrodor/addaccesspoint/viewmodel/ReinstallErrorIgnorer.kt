/*
 * Singleton error callback that discards the Throwable; used for the blocked-flag evaluation call.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal object ReinstallErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
