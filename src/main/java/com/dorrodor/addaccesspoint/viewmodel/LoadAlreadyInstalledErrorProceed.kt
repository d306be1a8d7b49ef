/*
 * Error callback that ignores which Throwable arrived and always runs proceed.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class LoadAlreadyInstalledErrorProceed(val proceed: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        proceed()
    }
}
