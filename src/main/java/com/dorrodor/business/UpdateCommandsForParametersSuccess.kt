/*
 * Success handler for a commands-for-parameters request. It passes the response items, the access
 * point, the cleanIfNeeded flag and the completion to
 * AccessPointStatusSynchronizer.onCommandsResponse, which decides what the completion receives.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand

internal class UpdateCommandsForParametersSuccess(
    private val accessPoint: AccessPoint,
    private val cleanIfNeeded: Boolean,
    private val completion: (haveUpdatedData: Boolean, commands: List<AccessPointCommand>) -> Unit
) : (ResponseItems<AccessPointCommandDTO>) -> Unit {
    override fun invoke(response: ResponseItems<AccessPointCommandDTO>) {
        // Items come straight from the ResponseItems wrapper, whereas UpdateCommandsSuccess reads
        // them from response.page.items.
        AccessPointStatusSynchronizer.onCommandsResponse(
            accessPoint,
            cleanIfNeeded,
            response.items.toList(),
            completion
        )
    }
}
