/*
 * Forwards each access point details response, unchanged, to the wrapped handler, just as
 * OnSavedCallback does.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne

internal class OnSavedForwarder(
    private val onAccessPointSaved: (AccessPointDetailsResposne) -> Unit,
) : (AccessPointDetailsResposne) -> Unit {
    override fun invoke(response: AccessPointDetailsResposne) = onAccessPointSaved(response)
}
