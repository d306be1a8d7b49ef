/*
 * Success handler for a paginated commands request. It hands the items of the response's page, the
 * access point, cleanIfNeeded and the completion to
 * AccessPointStatusSynchronizer.onCommandsResponse.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointCommandsResponse
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand

internal class UpdateCommandsSuccess(
    private val accessPoint: AccessPoint,
    private val cleanIfNeeded: Boolean,
    private val completion: (haveUpdatedData: Boolean, commands: List<AccessPointCommand>) -> Unit
) : (AccessPointCommandsResponse) -> Unit {
    override fun invoke(response: AccessPointCommandsResponse) {
        // Only the items of this one page are forwarded; no further pages are requested here.
        AccessPointStatusSynchronizer.onCommandsResponse(
            accessPoint,
            cleanIfNeeded,
            response.page.items.toList(),
            completion
        )
    }
}
