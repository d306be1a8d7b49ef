/*
 * Turns any error into proceed(null), so a failed lookup continues down the same path as a missing
 * access point.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPoint

private class NullAccessPointProceedHandler(private val proceed: (accessPoint: AccessPoint?) -> Unit) : ((Throwable) -> Unit) {
    override operator fun invoke(error: Throwable) {
        proceed(null)
    }
}
