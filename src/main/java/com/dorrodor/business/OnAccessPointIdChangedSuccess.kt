/*
 * Handles a successful access point details response: it converts the item to an access point,
 * stores it in the database, and then passes it to the optional completion.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase

internal class OnAccessPointIdChangedSuccess(private val completion: ((AccessPoint) -> Unit)?) : Function1<AccessPointDetailsResposne, Unit> {
    override fun invoke(it: AccessPointDetailsResposne) {
        // The cast throws if the item is not an AccessPointCommonDTO, and then nothing is stored
        // or reported.
        val accessPoint = (it.item as AccessPointCommonDTO).toAccessPoint()

        DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())

        completion?.invoke(accessPoint)
    }
}
