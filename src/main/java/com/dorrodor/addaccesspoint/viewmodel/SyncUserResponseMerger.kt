package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

/**
 * Merges the uuidms and public keys of [syncOrgResponse]
 * with those of the received user sync response
 * and passes them to [onSyncResponse]
 *
 * @param syncOrgResponse - list of organizations users
 */
internal class SyncUserResponseMerger(
    private val onSyncResponse: (List<UuidmAndPublicKeyDTO>) -> Unit,
    private val syncOrgResponse: SynchUserForAccessPointResponse
): (SynchUserForAccessPointResponse) -> Unit {

    override fun invoke(syncUserResponse: SynchUserForAccessPointResponse) {
        // Organization entries come first, then user entries, and duplicates are kept. A null list
        // on either side counts as empty, e.g. 3 organization entries plus null gives 3.
        onSyncResponse(
            syncOrgResponse.item.uuidmAndPublicKeys.orEmpty() +
            syncUserResponse.item.uuidmAndPublicKeys.orEmpty()
        )
    }
}
