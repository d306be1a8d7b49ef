package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

/**
 * Passes the uuidms and public keys of the sync response
 * to [onSyncResponse]
 *
 * @param onSyncResponse - list of uuidms and public keys
 */
internal class SyncResponseUuidmsHandler(
    private val onSyncResponse: (List<UuidmAndPublicKeyDTO>) -> Unit
): (SynchUserForAccessPointResponse) -> Unit {
    override fun invoke(response: SynchUserForAccessPointResponse) {
        // A null list is passed on as empty, so onSyncResponse always gets a list.
        onSyncResponse(response.item.uuidmAndPublicKeys.orEmpty())
    }
}
