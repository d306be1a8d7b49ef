/*
 * Hands the access point's stored parameter values, read by its scId, to
 * UpdateParametersResultsLoaded, together with the cloud's paginated response, a new empty list
 * and the completion.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase

// Definitions stored -> read the stored values, to compare them with the cloud's.
internal class UpdateParametersDone(
    private val accessPoint: AccessPoint,
    private val response: AccessPointParametersPaginatedResponse,
    private val completion: (Boolean, List<AccessPointParameter>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The read is asynchronous, and completion is reached only through
        // UpdateParametersResultsLoaded, never from here.
        DataBase.accessPointParameterValueDao.getAllByScAccessPointIdAsync(
            accessPoint.scId,
            UpdateParametersResultsLoaded(response, mutableListOf(), accessPoint, completion)
        )
    }
}
