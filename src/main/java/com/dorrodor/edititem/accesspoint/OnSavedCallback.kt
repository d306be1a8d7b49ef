/*
 * Wraps a saved access point handler as a function object and hands each details response directly
 * to it.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne

internal class OnSavedCallback(
    private val onAccessPointSaved: (AccessPointDetailsResposne) -> Unit,
) : (AccessPointDetailsResposne) -> Unit {
    override fun invoke(response: AccessPointDetailsResposne) = onAccessPointSaved(response)
}
