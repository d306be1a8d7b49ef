/*
 * Singleton error callback that accepts any Throwable and discards it.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal object InstallDeviceErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
