/*
 * Reacts to any error by calling the supplied loadAll function and discarding its result.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class InstallationStatusFailureHandler(private val loadAll: () -> Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        loadAll()
    }
}
