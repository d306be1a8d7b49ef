/*
 * Swallows any error from the reinstall finalization call without reporting it.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal object FinalizeReinstallErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
