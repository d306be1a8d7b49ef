/*
 * Runs after the access point's cached whitelisted users are deleted. It stores the caller's own
 * user from the server response, then reports that user through the optional completion.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MyWhitelistedUserAndUuidmDTO
import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.mappers.toMyWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase

internal class MyWhitelistDeleteDoneAction(
    private val whitelistResponse: ResponseItem<MyWhitelistedUserAndUuidmDTO>,
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A response with no own user gives an empty list, so nothing is stored and an empty list
        // is reported with no error.
        val result =
            listOfNotNull(
                whitelistResponse.item.myUser?.toMyWhitelistedUser()
            )
        DataBase.whitelistedUserDAO.insertOrUpdateAsync(result.map { it.toDBWhitelistedUser() })
        completion?.invoke(false, result, null)
    }

}
