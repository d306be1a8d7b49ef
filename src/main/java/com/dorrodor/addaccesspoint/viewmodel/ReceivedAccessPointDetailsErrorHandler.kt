/*
 * Turns a failed details request into proceed(null), dropping the error so the flow still goes on.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class ReceivedAccessPointDetailsErrorHandler(
    private val proceed: (AccessPoint?) -> Unit
): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        proceed(null)
    }
}
