/*
 * Second step of syncing users for an access point. Once a first sync response arrives, it
 * requests the same access point's users for the current user in the installer role.
 * SyncedUsersMerger then combines both responses and passes them to onSyncResponse, while a
 * failure of this second call goes to onSyncError.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

private class SyncAccessPointUsersHandler(
    private val accessPointId: String,
    private val onSyncError: ((Throwable) -> Unit),
    private val onSyncResponse: ((List<UuidmAndPublicKeyDTO>) -> Unit)
) : ((SynchUserForAccessPointResponse) -> Unit) {

    override operator fun invoke(syncOrgResponse: SynchUserForAccessPointResponse) {

        val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

        // The first response is not read here; it is only carried into SyncedUsersMerger so both
        // lists can be joined once the second call succeeds.
        handleCall(
            call = accessPointService.syncUserForAccessPoint(
                accessPointId,
                SCSecKeysManager.userId,
                UserDTO.Role.installer
            ),
            onSuccess = SyncedUsersMerger(onSyncResponse, syncOrgResponse),
            onError = onSyncError
        )
    }
}
