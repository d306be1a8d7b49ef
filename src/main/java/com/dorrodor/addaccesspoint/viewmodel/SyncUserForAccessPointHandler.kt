package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

/**
 * Handles the organization sync response,
 * requests the users of the access point
 * and merges both into one response
 *
 * @param accessPointId - access point unique identifier
 * @param onSyncError - sync has resulted with error
 * @param onSyncResponse - merged list of uuidms and public keys
 */
internal class SyncUserForAccessPointHandler(
    private val accessPointId: String,
    private val onSyncError: (Throwable) -> Unit,
    private val onSyncResponse: (List<UuidmAndPublicKeyDTO>) -> Unit
): (SynchUserForAccessPointResponse) -> Unit {

    /**
     * Requests the users of the access point and merges
     * the result with the users of [syncOrgResponse]
     *
     * @param syncOrgResponse - response received from
     *                          the organization sync request
     */
    override fun invoke(syncOrgResponse: SynchUserForAccessPointResponse) {
        // Runs only after the organization sync succeeded. The user sync is requested for the
        // current user with role userSa, and its result is merged with the organization one.
        with (JWServicesFactory.AccessAutomation) {
            // A failure here reports only the error, so the organization entries already received
            // are dropped.
            accessPointService.syncUserForAccessPoint(
                accessPointId = accessPointId,
                userId = SCSecKeysManager.getUserId(),
                role = UserDTO.Role.userSa
            ).handleCall(
                onSuccess = SyncUserResponseMerger(
                    onSyncResponse,
                    syncOrgResponse
                ),
                onError = onSyncError
            )
        }
    }
}
