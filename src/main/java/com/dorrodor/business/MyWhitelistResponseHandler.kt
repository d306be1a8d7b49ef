/*
 * Handles a successful response for the caller's own whitelist entry. It deletes every cached
 * whitelisted user of the access point, matched by its scId, and hands the response to
 * MyWhitelistDeleteDoneAction.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MyWhitelistedUserAndUuidmDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase

internal class MyWhitelistResponseHandler(
    private val accessPoint: AccessPoint,
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?
) : (ResponseItem<MyWhitelistedUserAndUuidmDTO>) -> Unit {
    override fun invoke(whitelistResponse: ResponseItem<MyWhitelistedUserAndUuidmDTO>) {
        // The response is stored only from the delete's callback, so the insert is ordered after
        // the delete instead of running beside it.
        DataBase.whitelistedUserDAO.deleteAllByScAccessPointId(
            accessPoint.scId,
            MyWhitelistDeleteDoneAction(whitelistResponse, completion)
        )
    }

}
