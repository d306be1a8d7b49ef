/*
 * Handles a successful parameters response. It first builds the store step, then either runs it at
 * once or hands it on after deleting the cached parameters that match the access point's board
 * type, firmware and configuration.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase

internal class UpdateParametersResponseHandler(
    private val cleanIfNeeded: Boolean,
    private val accessPoint: AccessPoint,
    private val completion: (Boolean, List<AccessPointParameter>) -> Unit
) : (AccessPointParametersPaginatedResponse) -> Unit {
    override fun invoke(response: AccessPointParametersPaginatedResponse) {
        // The store step is built before the branch so that both paths store the same response for
        // the same access point and completion.
        val nextCall = UpdateParametersAfterCleanup(response, accessPoint, completion)
        // When requested, the cached parameters for this board type, firmware and
        // configuration are deleted before the new ones are stored
        if (cleanIfNeeded) {
            // On this path the store step is not called here. It travels inside
            // UpdateParametersCleanupDone, the callback given to the delete.
            DataBase.accessPointParameterDao.deleteAllByBoardTypeFirmware(
                accessPoint.boardType,
                accessPoint.firmware,
                accessPoint.configuration,
                UpdateParametersCleanupDone(nextCall)
            )
        } else {
            // Without cleanup, the store step runs right away within this call, and existing
            // cached rows are left in place.
            nextCall()
        }
    }

}
