/*
 * First step of persisting a parameters response: it starts an asynchronous query for all stored
 * parameter values of the access point. The query's callback is an UpdateParametersResultsLoaded
 * holding the response, an empty list for values to write, the access point and the completion.
 * That callback merges the values, writes them and then loads the parameters back from the cache.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointParameterValue

// Load the stored parameter values of the access point, then merge the cloud response into them.
internal class UpdateParametersPersistStep(
    private val accessPoint: AccessPoint,
    private val response: AccessPointParametersPaginatedResponse,
    private val completion: (haveUpdatedData: Boolean, parameters: List<AccessPointParameter>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A new list is made on every invoke; UpdateParametersResultsLoaded adds the values it
        // decides to write.
        val parameterValuesToPersist = mutableListOf<DBAccessPointParameterValue>()
        // accessPoint.scId must be non-null here; if it is null, the !! throws before the query
        // starts and the completion is never called.
        DataBase.accessPointParameterValueDao.getAllByScAccessPointIdAsync(
            accessPoint.scId!!,
            UpdateParametersResultsLoaded(
                response,
                parameterValuesToPersist,
                accessPoint,
                completion
            )
        )
    }
}
