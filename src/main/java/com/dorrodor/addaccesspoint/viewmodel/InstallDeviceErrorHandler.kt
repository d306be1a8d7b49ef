/*
 * Singleton function object that accepts a Throwable and does nothing when invoked.
 */
package com.dorrodor.addaccesspoint.viewmodel

object InstallDeviceErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
