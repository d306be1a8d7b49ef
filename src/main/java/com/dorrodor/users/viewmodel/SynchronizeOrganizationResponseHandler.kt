/*
 * Turns a sync response into one call of the given function, passing the response's key entries or
 * an empty list when they are null. It returns whatever that function returns.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

class SynchronizeOrganizationResponseHandler(private val syncOrg: (List<UuidmAndPublicKeyDTO>) -> Unit) :
    (SynchUserForAccessPointResponse) -> Unit {
    override fun invoke(response: SynchUserForAccessPointResponse) {
        return syncOrg(response.item.uuidmAndPublicKeys ?: emptyList())
    }
}
