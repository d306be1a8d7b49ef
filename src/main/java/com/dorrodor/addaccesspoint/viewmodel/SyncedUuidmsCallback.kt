/*
 * Single-response counterpart of SyncedUsersMerger: it pulls the uuidm and public key list out of
 * one sync response and hands it to onSyncResponse.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPoinDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

private class SyncedUuidmsCallback(
    private val onSyncResponse: ((List<UuidmAndPublicKeyDTO>) -> Unit)
) :
        ((SynchUserForAccessPointResponse) -> Unit) {

    override operator fun invoke(response: SynchUserForAccessPointResponse) {
        // A null list is passed on as an empty list, so onSyncResponse never receives null.
        val uuidmAndPublicKeys = (response.item as SynchUserForAccessPoinDTO).uuidmAndPublicKeys ?: emptyList()

        //here is our array of uuimAndPublicKeys
        onSyncResponse(uuidmAndPublicKeys)
    }


}
