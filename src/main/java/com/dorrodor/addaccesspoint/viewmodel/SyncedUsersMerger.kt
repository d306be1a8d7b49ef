/*
 * Combines two user sync responses into one list of uuidm and public key pairs for onSyncResponse.
 * Items from syncOrgResponse come first, followed by those from the later response, and duplicates
 * are kept.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPoinDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

internal class SyncedUsersMerger(
    private val onSyncResponse: ((List<UuidmAndPublicKeyDTO>) -> Unit),
    private val syncOrgResponse: SynchUserForAccessPointResponse
) : ((SynchUserForAccessPointResponse) -> Unit) {

    override operator fun invoke(syncUserResponse: SynchUserForAccessPointResponse) {

        // A null list in either response counts as empty, so for example 3 org keys and a null
        // user list yield 3 entries.
        val uuimAndPublicKeysFromOrg = (syncOrgResponse.item as SynchUserForAccessPoinDTO).uuidmAndPublicKeys ?: emptyList()
        val uuidmsAndPublicKeysFromUser = (syncUserResponse.item as SynchUserForAccessPoinDTO).uuidmAndPublicKeys ?: emptyList()

        // organization keys followed by the installer's own keys
        onSyncResponse(uuimAndPublicKeysFromOrg + uuidmsAndPublicKeysFromUser)
    }


}
