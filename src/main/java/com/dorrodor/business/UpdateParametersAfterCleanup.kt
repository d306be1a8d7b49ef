/*
 * Stores one fetched page of access point parameters in the database, then passes the access
 * point, the raw response and the caller's completion to UpdateParametersDone.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.dorrodor.business.mappers.toAccessPointParameter
import com.dorrodor.business.mappers.toDBAccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase

internal class UpdateParametersAfterCleanup(
    private val response: AccessPointParametersPaginatedResponse,
    private val accessPoint: AccessPoint,
    private val completion: (Boolean, List<AccessPointParameter>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only this page's items are mapped, each tied to the access point. Every item is asserted
        // non-null, so a null entry throws here before anything is stored.
        val parameters =
            response.page.items.map { it!!.toAccessPointParameter(accessPoint) }
        // UpdateParametersDone is the insert's callback, so it runs only after the insert is
        // issued with these rows.
        DataBase.accessPointParameterDao.insertOrUpdateAsync(
            parameters.map { it.toDBAccessPointParameter() },
            completion = UpdateParametersDone(accessPoint, response, completion)
        )
    }

}
